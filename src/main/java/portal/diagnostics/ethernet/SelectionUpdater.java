package portal.diagnostics.ethernet;

import java.util.List;

import portal.publishers.ValueSource2;

import unnamed.ComponentId;
import unnamed.Refreshable3;
import unnamed.Slot;

/**
 * Rebuilds the port check boxes of a PortSelectionPanel when its port source changes: the source
 * gives either the unit, whose available slots get boxes, or the list of port slots itself. The
 * selection and listener are applied again to the new boxes. While the ports are not known the
 * panel is hidden.
 */
final class SelectionUpdater implements Refreshable3 {
	private final PortSelectionPanel panel;
	private final ValueSource2 source;
	
	/**
	 * Constructor.
	 * @param panel -- the panel
	 * @param source -- the unit source
	 */
	SelectionUpdater(PortSelectionPanel panel, ValueSource2 source) {
		this.panel = panel;
		this.source = source;
	}
	
	public final void getSources() {
		final Object value = source.isEditable() ? source.getValue() : null;
		if(value instanceof ComponentId) {
			if(panel.items == null || !value.equals(panel.unit)) {
				panel.unit = (ComponentId)value;
				panel.items = PortSelectionPanel.createCheckBoxes(panel.unit);
				PortSelectionPanel.layoutCheckBoxes(panel);
			}
		} else if(value instanceof List) {
			final List ports = (List)value;
			final FilterCheckBox[] boxes = new FilterCheckBox[ports.size()];
			for(int i = 0; i < boxes.length; i++) {
				final Slot slot = (Slot)ports.get(i);
				boxes[i] = new FilterCheckBox(slot.getDisplayName(), slot);
			}
			panel.items = boxes;
			PortSelectionPanel.layoutCheckBoxes(panel);
		} else {
			panel.setContentVisible(false);
			return;
		}
		panel.setContentVisible(true);
	}
}

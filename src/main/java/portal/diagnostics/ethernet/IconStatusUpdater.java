package portal.diagnostics.ethernet;

import javax.swing.JLabel;

import portal.publishers.ValueSource2;

import unnamed.Refreshable3;
import unnamed.Slot;

/**
 * This class shows a channel's icon enabled while its slot value is known and not zero, and
 * grayed out otherwise.
 */
final class IconStatusUpdater implements Refreshable3 {
	private final PortRendererCache owner;
	private final ValueSource2 source;
	private final Slot slot;
	private final JLabel label;
	
	/**
	 * Constructor.
	 * @param in1 -- the owner
	 * @param in2 -- the slot value
	 * @param in3 -- the slot
	 * @param in4 -- the icon label
	 */
	IconStatusUpdater(PortRendererCache in1, ValueSource2 in2, Slot in3, JLabel in4) {
		this.owner = in1;
		this.source = in2;
		this.slot = in3;
		this.label = in4;
	}
	
	/**
	 * Set the icon and its enabled state from the slot value.
	 */
	public final void getSources() {
		boolean active = false;
		if(source.isEditable() && source.getValue() instanceof Number) {
			active = ((Number)source.getValue()).intValue() != 0;
		}
		label.setIcon(slot.getIcon());
		label.setEnabled(active);
	}
}

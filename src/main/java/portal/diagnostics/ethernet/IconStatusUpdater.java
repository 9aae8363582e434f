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
	 * @param owner -- the owner
	 * @param source -- the slot value
	 * @param slot -- the slot
	 * @param label -- the icon label
	 */
	IconStatusUpdater(PortRendererCache owner, ValueSource2 source, Slot slot, JLabel label) {
		this.owner = owner;
		this.source = source;
		this.slot = slot;
		this.label = label;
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

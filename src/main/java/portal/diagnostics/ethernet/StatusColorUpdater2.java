/*
 * Maps the owner's selectedDevice channel status to a severity and a localized end-to-end message.
 * It then applies the severity's color as the background of owner.mainPanel and the message as its
 * tooltip. A non-editable value gives indeterminate, UP gives cleared, DEGRADED gives warning, and
 * every other value gives major.
 */
package portal.diagnostics.ethernet;

import unnamed.LocalizedText;
import unnamed.Refreshable3;

import wmt.common.framework.Severity;

import syviza.definition.ChannelStatus;

/**
 * This class sets the status color.
 */
final class StatusColorUpdater2 implements Refreshable3 {
	private EthernetStatusPanel owner;
	
	/**
	 * Constructor.
	 * @param owner -- the owner
	 */
	StatusColorUpdater2(EthernetStatusPanel owner) {
		this.owner = owner;
	}
	
	/**
	 * Set the panel color and tooltip.
	 */
	public final void getSources() {
		Severity severity;
		String instructions;
		if(!(owner.selectedDevice.isEditable())) {
			severity = Severity.INDETERMINATE;
			instructions = LocalizedText.endToEndDppUnknown.join(new String[] {  });
		} else if(owner.selectedDevice.getValue() == ChannelStatus.UP) {
			severity = Severity.CLEARED;
			instructions = LocalizedText.endToEndDppUpMax.join(new String[] {  });
		} else if(owner.selectedDevice.getValue() == ChannelStatus.DEGRADED) {
			severity = Severity.WARNING;
			instructions = LocalizedText.endToEndDppDegraded.join(new String[] {  });
		} else {
			// Any value that is neither UP nor DEGRADED, including null, is shown as down.
			severity = Severity.MAJOR;
			instructions = LocalizedText.endToEndDppDown.join(new String[] {  });
		}
		// Both tooltip and background are set on every call, so the panel always reflects the
		// latest status.
		owner.mainPanel.setToolTipText(instructions);
		owner.mainPanel.setBackground(severity.getColor());
	}
}

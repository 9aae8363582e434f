package portal.diagnostics.ethernet;

import javax.swing.JComponent;

import portal.publishers.PublishedTableScalar;

import unnamed.Refreshable3;

/**
 * This class shows a port's side label panel while its slot state is known, marked as protected
 * while the state is not zero.
 */
final class StateVisibilityUpdater implements Refreshable3 {
	private final PortRendererCache owner;
	private final PublishedTableScalar state;
	private final SideLabelPanel panel;
	
	/**
	 * Constructor.
	 * @param in1 -- the owner
	 * @param in2 -- the slot state
	 * @param in3 -- the side label panel
	 */
	StateVisibilityUpdater(PortRendererCache in1, PublishedTableScalar in2, SideLabelPanel in3) {
		this.owner = in1;
		this.state = in2;
		this.panel = in3;
	}
	
	/**
	 * Set the side panel's visibility and protected mark from the state.
	 */
	public final void getSources() {
		if(panel == null) {
			return;
		}
		boolean known = state.isEditable() && state.getValue() instanceof Number;
		panel.setVisible(known);
		if(known) {
			panel.setHighlighted(((Number)state.getValue()).intValue() != 0);
		}
	}
}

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
	 * @param owner -- the owner
	 * @param state -- the slot state
	 * @param panel -- the side label panel
	 */
	StateVisibilityUpdater(PortRendererCache owner, PublishedTableScalar state, SideLabelPanel panel) {
		this.owner = owner;
		this.state = state;
		this.panel = panel;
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

/*
 * Refresh hook that shows the owner's status label only when its source value is available and
 * false. In every other case it shows the panel and copy button and activates the view context.
 */
package unnamed;

import javax.swing.JPanel;

final class VisibilityUpdater7 implements Refreshable3 {

	private JPanel panel;
	private CircuitTableView owner;

	VisibilityUpdater7( CircuitTableView owner, JPanel panel ) {
		this.owner = owner;
		this.panel = panel;
	}

	public final void getSources() {
		// Availability is checked before the Boolean is read, so an unavailable source keeps the
		// main panel shown.
		final boolean visible = ( ( owner.sourceValue.isAvailable() ) && !( (Boolean) owner.sourceValue.getValue() ) );
		owner.statusLabel.setVisible( visible );
		owner.viewContext.setActive( !visible );
		panel.setVisible( !visible );
		owner.copyButton.getComponent().setVisible( !visible );
	}

}

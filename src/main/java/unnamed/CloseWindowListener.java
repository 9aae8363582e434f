/*
 * Action listener that closes the window holding the owner view's component by disposing it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class CloseWindowListener
implements ActionListener {

	private CircuitTableView owner;

	CloseWindowListener( CircuitTableView owner ) {
		this.owner = owner;
	}

	public final void actionPerformed( final ActionEvent e ) {
		// The component must be inside a window, since getWindowAncestor returns null otherwise.
		SwingUtilities.getWindowAncestor( owner.getComponent() ).dispose();
	}

}

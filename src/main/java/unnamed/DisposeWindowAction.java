package unnamed;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class DisposeWindowAction implements ActionListener {
	// DetailView that owns this Action
	private ConnectableTablePanel owner;

	// Action hold a ref to the DetailView that owns it
	// to handle the action
	DisposeWindowAction(ConnectableTablePanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		// Throws NullPointerException if the owner's component is not inside a window.
		Window window = SwingUtilities.getWindowAncestor(owner.getComponent());
		window.dispose();
	}
}

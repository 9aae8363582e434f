package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs a configuration panel's delayed action: tells the panel's change listeners that its
 * content changed.
 */
final class OwnerActionListener implements ActionListener {
	private final ConfigPanel3 owner;

	OwnerActionListener(ConfigPanel3 owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent event) {
		owner.notifyListeners();
	}
}

package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each timer or action event to the owner's refresher.
 */
final class RefreshActionListener2 implements ActionListener {
	private RefreshController owner;

	RefreshActionListener2(final RefreshController owner) {
		this.owner = owner;
	}

	public final void actionPerformed(final ActionEvent e) {
		owner.refresher.refresh();
	}
}

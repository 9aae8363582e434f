/*
 * Each action event stops the owning StatusPanel2's cursorManager, which PauseToggleTask starts
 * when the panel becomes busy.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener2 implements ActionListener {
	private StatusPanel2 owner;

	RefreshActionListener2(final StatusPanel2 owner) {
		this.owner = owner;
	}

	public final void actionPerformed(final ActionEvent e) {
		owner.cursorManager.stop();
	}
}

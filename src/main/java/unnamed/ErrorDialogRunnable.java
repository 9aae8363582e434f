/*
 * Shows an information dialog over the owner's frame, with the application name and a message.
 */
package unnamed;

import javax.swing.JOptionPane;

import wmt.common.app.AppInfo;

final class ErrorDialogRunnable implements Runnable {
	private WindowController2 owner;
	private String message;

	ErrorDialogRunnable(final WindowController2 owner, final String message) {
		this.owner = owner;
		this.message = message;
	}

	public void run() {
		// While a dialog is open, the owner's shared shown flag makes further runs return without
		// opening another one.
		if (owner.shown)
			return;
		owner.shown = true;
		JOptionPane.showMessageDialog(owner.frame,
									  Messages.messageDialogText.join(new String
		[]{AppInfo.getApplicationName(),
		   message})

			, Messages.messageDialogTitle.join(new String[0]), JOptionPane.INFORMATION_MESSAGE);
		owner.shown = false;
	}
}

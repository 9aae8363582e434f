/*
 * Passes each action event on to the given Refreshable3 by calling its getSources method, and
 * ignores the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CallbackActionListener
		implements ActionListener {

	private Refreshable3 callback;

	CallbackActionListener(final DefaultButtonPanel owner, final Refreshable3 callback) {
		this.callback = callback;
	}

	public final void actionPerformed(final ActionEvent event) {
		callback.getSources();
	}
}

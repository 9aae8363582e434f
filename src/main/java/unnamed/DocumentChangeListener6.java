/*
 * Calls the owner ChangeHandler's refresh on every document change (insert, remove or attribute
 * change) and ignores the event details.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class DocumentChangeListener6
		implements DocumentListener {

	private ChangeHandler owner;

	DocumentChangeListener6(final ChangeHandler owner) {
		this.owner = owner;
	}

	public final void changedUpdate(final DocumentEvent e) {
		owner.refresh();
	}

	public final void insertUpdate(final DocumentEvent e) {
		owner.refresh();
	}

	public final void removeUpdate(final DocumentEvent e) {
		owner.refresh();
	}
}

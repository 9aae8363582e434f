/*
 * Attached to a Swing document, it makes a RangeSpinnerEditor commit after every single edit, so
 * each typed or deleted character triggers a commit; only the editor is kept.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Sends every kind of document change to the editor's commitText call.
 */
final class DocumentChangeListener implements DocumentListener {

	private RangeSpinnerEditor owner;

	DocumentChangeListener(RangeSpinnerEditor handler, RangeSpinnerModel access) {
		this.owner = handler;
	}

	public final void changedUpdate(DocumentEvent documentEvent) {
		this.owner.commitText();
	}

	public final void insertUpdate(DocumentEvent documentEvent) {
		this.owner.commitText();
	}

	public final void removeUpdate(DocumentEvent documentEvent) {
		this.owner.commitText();
	}
}

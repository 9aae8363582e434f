package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Sends every kind of document change to the same onChange call.
 */
final class DocumentChangeListener implements DocumentListener {

	private ChangeHandler owner;

	DocumentChangeListener(ChangeHandler handler, SpinnerConfig access) {
		this.owner = handler;
	}

	public final void changedUpdate(DocumentEvent documentEvent) {
		this.owner.onChange();
	}

	public final void insertUpdate(DocumentEvent documentEvent) {
		this.owner.onChange();
	}

	public final void removeUpdate(DocumentEvent documentEvent) {
		this.owner.onChange();
	}
}

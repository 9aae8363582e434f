/*
 * A text document that filters inserted text down to digits, dots and one leading minus sign. It
 * listens to itself, so every change calls updateValue(true) on the BoundedDecimalField owner.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

final class NumericDocument
		extends PlainDocument
		implements DocumentListener {
	private BoundedDecimalField owner;

	public NumericDocument(final BoundedDecimalField owner) {
		super();
		this.owner = owner;
		// Self-registration makes edits that pass the filter, and removals, reach the owner.
		addDocumentListener(this);
	}

	public final void insertString(final int offset, final String s, final AttributeSet attributeSet) throws BadLocationException {
		String integer = "";
		if(s != null && s.length() > 0) {
			for(int i = 0; i < s.length(); i++) {
				final char c = s.charAt(i);
				// A minus is kept only if it is the first character of the inserted text, the
				// insert is at position 0, and the document does not already start with a minus.
				// For example, "-12" into an empty document keeps all three characters, while
				// "1-2" becomes "12". The number of dots is not limited.
				if(c == '-' && i == 0 && offset == 0 && (getLength() < 1 || getText(0, 1).compareTo("-") != 0)) {
					integer += c;
				}
				else if((c >= '0' && c <= '9') || c == '.') {
					integer += c;
				}
			}
			super.insertString(offset, integer, attributeSet);
		}
		else {
			// Null or empty text skips the filter and goes straight to the superclass.
			super.insertString(offset, s, attributeSet);
		}
	}

	public final void changedUpdate(final DocumentEvent event) {
		owner.updateValue(true);
	}

	public final void removeUpdate(final DocumentEvent event) {
		owner.updateValue(true);
	}

	public final void insertUpdate(final DocumentEvent event) {
		owner.updateValue(true);
	}
}

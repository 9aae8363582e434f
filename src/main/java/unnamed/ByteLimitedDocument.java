package unnamed;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text of a DigitsTextField: an insert is cut to the field's maximum length, when it has one, and
 * each change has the field check its text and tell its listeners.
 */
final class ByteLimitedDocument extends PlainDocument {
    private final DigitsTextField field;

    ByteLimitedDocument(DigitsTextField field) {
        this.field = field;
    }

    public final void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
        if (text == null) {
            return;
        }
        if (field.maxLength >= 0) {
            int room = field.maxLength - getLength();
            if (room <= 0) {
                return;
            }
            if (text.length() > room) {
                text = text.substring(0, room);
            }
        }
        super.insertString(offset, text, attributes);
        DigitsTextField.textChanged(field);
    }

    public final void remove(int offset, int length) throws BadLocationException {
        super.remove(offset, length);
        DigitsTextField.textChanged(field);
    }
}

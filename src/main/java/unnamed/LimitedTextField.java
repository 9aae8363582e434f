package unnamed;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * The text field of a table cell editor that may hold a limited number of characters: typed or
 * pasted text beyond the limit is cut off. Without a limit it takes any length.
 */
public class LimitedTextField extends PasswordInput {

    /** -1 means there is no limit. */
    int maxLength = -1;

    public LimitedTextField() {
        ((AbstractDocument) getDocument()).setDocumentFilter(new LengthFilter(this));
    }

    public final void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        String text = getText();
        if (maxLength >= 0 && text.length() > maxLength) {
            setText(text.substring(0, maxLength));
        }
    }

    /** Cuts each insert or replacement to the room the field's limit leaves. */
    static final class LengthFilter extends DocumentFilter {
        private final LimitedTextField field;

        LengthFilter(LimitedTextField field) {
            this.field = field;
        }

        public final void insertString(FilterBypass bypass, int offset, String text, AttributeSet attributes)
                throws BadLocationException {
            replace(bypass, offset, 0, text, attributes);
        }

        public final void replace(FilterBypass bypass, int offset, int length, String text, AttributeSet attributes)
                throws BadLocationException {
            if (text != null && field.maxLength >= 0) {
                int room = field.maxLength - (bypass.getDocument().getLength() - length);
                if (room < text.length()) {
                    text = text.substring(0, Math.max(0, room));
                }
            }
            bypass.replace(offset, length, text, attributes);
        }
    }
}

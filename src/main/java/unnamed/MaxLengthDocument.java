package unnamed;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text of a TabAwareTextArea: an insert is cut to the area's maximum length, when it has one, and
 * each change marks the area as edited.
 */
final class MaxLengthDocument extends PlainDocument {
    private final TabAwareTextArea area;

    MaxLengthDocument(TabAwareTextArea area) {
        this.area = area;
    }

    public final void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
        if (text == null) {
            return;
        }
        if (area.maxLength >= 0) {
            int room = area.maxLength - getLength();
            if (room <= 0) {
                return;
            }
            if (text.length() > room) {
                text = text.substring(0, room);
            }
        }
        super.insertString(offset, text, attributes);
        TabAwareTextArea.markModified(area);
    }

    public final void remove(int offset, int length) throws BadLocationException {
        super.remove(offset, length);
        TabAwareTextArea.markModified(area);
    }
}

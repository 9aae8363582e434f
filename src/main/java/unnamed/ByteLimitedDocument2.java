/*
 * Plain text document that caps its content at config.maxLength UTF-8 bytes, a negative limit
 * meaning no cap, and listens to itself so every insert, removal or attribute change marks
 * config.modifiedState as modified.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

final class ByteLimitedDocument2 extends PlainDocument implements DocumentListener {
    public void insertString(int offset, String str, AttributeSet a)
            throws BadLocationException {
        String text = str;
        if (text != null) {
            if (config.maxLength >= 0) {
                try {
                    // Every Java platform must support UTF-8, so getBytes here is not expected to
                    // throw.
                    int matchCount = text.getBytes("UTF-8").length;
                    int rowCount = getText(0, getLength()).getBytes("UTF-8").length;
                    // Remaining room in bytes; when none is left the insert becomes empty,
                    // otherwise characters are dropped from the end until the text fits. Example:
                    // limit 10, 8 bytes present, inserting "éé" (4 bytes) keeps only "é".
                    int skipped = config.maxLength - rowCount;
                    if (skipped <= 0) {
                        text = "";
                    } else if (matchCount > skipped) {
                        while (text.getBytes("UTF-8").length > skipped) {
                            text = text.substring(0, text.length() - 1);
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                }
            }
        }
        super.insertString(offset, text, a);
    }

    public void changedUpdate(DocumentEvent e) {
        config.modifiedState.setModified(true);
    }

    public void removeUpdate(DocumentEvent e) {
        config.modifiedState.setModified(true);
    }

    public void insertUpdate(DocumentEvent e) {
        config.modifiedState.setModified(true);
    }

    public ByteLimitedDocument2(TabAwareTextArea config) {
        super();
        this.config = config;
        addDocumentListener(this);
    }

    private TabAwareTextArea config;
}

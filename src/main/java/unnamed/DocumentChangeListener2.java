/*
 * Document listener that reports inserts, removals and attribute changes alike to the TextEditor's
 * onDocumentChanged, without passing the event on.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class DocumentChangeListener2 implements DocumentListener {
    private TextEditor target;

    DocumentChangeListener2(TextEditor textEditor) {
        this.target = textEditor;
    }

    public final void removeUpdate(DocumentEvent e) {
        this.target.onDocumentChanged();
    }

    public final void insertUpdate(DocumentEvent e) {
        this.target.onDocumentChanged();
    }

    public final void changedUpdate(DocumentEvent e) {
        this.target.onDocumentChanged();
    }
}

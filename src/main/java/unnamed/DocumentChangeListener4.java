/*
 * Re-checks the numeric combo editor's input state on every document event, whether text is
 * inserted or removed or attributes change, so each edit passes through
 * NumericComboEditor.updateInputState.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class DocumentChangeListener4 implements DocumentListener {

    private NumericComboEditor cb;

    DocumentChangeListener4(final NumericComboEditor cb) {
        this.cb = cb;
    }

    public final void removeUpdate(final DocumentEvent e) {
        NumericComboEditor.updateInputState(cb);
    }

    public final void insertUpdate(final DocumentEvent e) {
        NumericComboEditor.updateInputState(cb);
    }

    public final void changedUpdate(final DocumentEvent e) {
        NumericComboEditor.updateInputState(cb);
    }
}

package unnamed;

import javax.swing.JPasswordField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A password field that tells edit listeners of every change of its text.
 */
public class PasswordInput extends JPasswordField {

    /** Tells the listener of every edit of the field's text. */
    public final void addEditListener(final DataListener listener) {
        getDocument().addDocumentListener(new EditForwarder(this, listener));
    }

    /** Hands each document change on to one edit listener. */
    static final class EditForwarder implements DocumentListener {
        private final PasswordInput field;
        private final DataListener listener;

        EditForwarder(final PasswordInput field, final DataListener listener) {
            this.field = field;
            this.listener = listener;
        }

        public final void insertUpdate(final DocumentEvent e) {
            listener.onDataChanged(new SourceEvent(field));
        }

        public final void removeUpdate(final DocumentEvent e) {
            listener.onDataChanged(new SourceEvent(field));
        }

        public final void changedUpdate(final DocumentEvent e) {
            listener.onDataChanged(new SourceEvent(field));
        }
    }
}

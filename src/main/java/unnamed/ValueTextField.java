package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

/**
 * A text field for an IP address or mask. The text becomes the value when the user presses
 * Enter or leaves the field; a text that is not an address puts the last value back. Listeners
 * hear of each new value.
 */
public final class ValueTextField extends JTextField {

    private final ValueMatcher matcher;
    private final List listeners = new ArrayList();
    private ItemType value;

    public ValueTextField(ValueMatcher matcher) {
        super(15);
        this.matcher = matcher;
        addActionListener(new CommitListener(this));
        addFocusListener(new FocusCommitter(this));
    }

    /** The matcher this field's values are chosen for. */
    final ValueMatcher getMatcher() {
        return matcher;
    }

    public final void addValueListener(DataListener listener) {
        listeners.add(listener);
    }

    public final ItemType getValue() {
        return value;
    }

    public final void setValue(ItemType address) {
        value = address;
        setText(address == null ? "" : address.toString());
    }

    final void commit() {
        String text = getText().trim();
        try {
            ItemType parsed = ItemType.parse(text);
            if (parsed.equals(value)) {
                return;
            }
            value = parsed;
        } catch (RuntimeException e) {
            setText(value == null ? "" : value.toString());
            return;
        }
        SourceEvent event = new SourceEvent(this);
        DataListener[] targets = (DataListener[])listeners.toArray(new DataListener[0]);
        for (int i = 0; i < targets.length; i++) {
            targets[i].onDataChanged(event);
        }
    }

    /** Takes the value on Enter. */
    static final class CommitListener implements ActionListener {
        private final ValueTextField field;

        CommitListener(ValueTextField field) {
            this.field = field;
        }

        public final void actionPerformed(ActionEvent event) {
            field.commit();
        }
    }

    /** Takes the value when the field loses the focus. */
    static final class FocusCommitter extends FocusAdapter {
        private final ValueTextField field;

        FocusCommitter(ValueTextField field) {
            this.field = field;
        }

        public final void focusLost(FocusEvent event) {
            field.commit();
        }
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A text field for an IP address or mask: an IpAddressField, whose text turns red while it is no
 * address the matcher takes, and whose value follows the text as soon as it is one. Listeners hear
 * of each new value.
 */
public final class ValueTextField extends IpAddressField {

    private final List listeners = new ArrayList();

    public ValueTextField(ValueMatcher matcher) {
        super(matcher);
        setColumns(15);
    }

    /** The matcher this field's values are chosen for. */
    final ValueMatcher getMatcher() {
        return validator;
    }

    public final void addValueListener(DataListener listener) {
        listeners.add(listener);
    }

    public final ItemType getValue() {
        return getAddress();
    }

    public final void setValue(ItemType value) {
        if (value != null) {
            setAddress(value);
        } else {
            address = null;
            setText("");
        }
    }

    protected final void onAddressChanged() {
        SourceEvent event = new SourceEvent(this);
        DataListener[] targets = (DataListener[])listeners.toArray(new DataListener[0]);
        for (int i = 0; i < targets.length; i++) {
            targets[i].onDataChanged(event);
        }
    }
}

package portal.publishers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.EnumTable;
import unnamed.Refreshable3;

/**
 * A fixed list of choices, such as the values of an enumeration, offered both as one list value
 * and as rows; it never changes and takes no writes.
 */
public final class ListRows implements ValueSource2, IndexedSource {
    private final List items;
    private final List listeners = new ArrayList();

    public ListRows(EnumTable table) {
        this(table.valueList());
    }

    public ListRows(Object[] items) {
        this(Arrays.asList(items));
    }

    private ListRows(List items) {
        this.items = Collections.unmodifiableList(items);
    }

    /** The same choices less one item. */
    public final ListRows without(Object item) {
        List rest = new ArrayList(items);
        rest.remove(item);
        return new ListRows(rest);
    }

    public final Object getValue() {
        return items;
    }

    public final boolean matches(Object condition) {
        return false;
    }

    public final Object getValue(int row) {
        return items.get(row);
    }

    public final boolean setValue(int row, Object value) {
        return false;
    }

    public final int getRowCount() {
        return items.size();
    }

    public final boolean isEditable() {
        return true;
    }

    public final boolean isVisible() {
        return false;
    }

    public final ErrorList getState() {
        return ErrorList.EMPTY;
    }

    public final void attach(Refreshable3 listener) {
        listeners.add(listener);
    }

    public final void detach(Refreshable3 listener) {
        listeners.remove(listener);
    }

    public final boolean isActive() {
        return !listeners.isEmpty();
    }
}

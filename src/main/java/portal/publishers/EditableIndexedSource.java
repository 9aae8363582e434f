package portal.publishers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.Refreshable3;

/**
 * Shows a list-valued source as rows that can be written and removed, up to a largest number of
 * rows; every edit publishes a changed copy of the list.
 */
public class EditableIndexedSource implements IndexedSource {
    private final ValueSource2 source;
    private final int maxSize;

    public EditableIndexedSource(ValueSource2 source, int maxSize) {
        this.source = source;
        this.maxSize = maxSize;
    }

    public final Object getValue(int row) {
        return ((List) source.getValue()).get(row);
    }

    public final boolean setValue(int row, Object value) {
        List list = new ArrayList((Collection) source.getValue());
        list.set(row, value);
        return source.matches(list);
    }

    /** Removes a row; an index outside the rows changes nothing. */
    public final boolean removeAt(int row) {
        List list = new ArrayList((Collection) source.getValue());
        if (row < 0 || row >= list.size())
            return false;
        list.remove(row);
        return source.matches(list);
    }

    /** The largest number of rows the list may hold. */
    public final int maxSize() {
        return maxSize;
    }

    public final int getRowCount() {
        return ((List) source.getValue()).size();
    }

    public final ErrorList getState() {
        return source.getState();
    }

    public final boolean isEditable() {
        return source.isEditable();
    }

    public final boolean isVisible() {
        return source.isVisible();
    }

    public final void attach(Refreshable3 listener) {
        source.attach(listener);
    }

    public final void detach(Refreshable3 listener) {
        source.detach(listener);
    }

    public final boolean isActive() {
        return source.isActive();
    }
}

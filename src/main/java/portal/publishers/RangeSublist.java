package portal.publishers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import unnamed.Refreshable3;

/**
 * The rows of a list whose values lie between a lower and an upper published bound, both
 * included, in the order the comparator gives; it follows the bounds and the list.
 */
public final class RangeSublist implements IndexedSource {
    private final Comparator comparator;
    private final ValueSource2 lower;
    private final ValueSource2 upper;
    private final IndexedSource list;
    private final PublishedValue published = new PublishedValue();

    public RangeSublist(Comparator comparator, ValueSource2 lower, ValueSource2 upper, IndexedSource list) {
        this.comparator = comparator;
        this.lower = lower;
        this.upper = upper;
        this.list = list;
        published.bindAll(new Observable[] { lower, upper, list });
    }

    /** The row numbers of the list that lie in the range. */
    private List rowsInRange() {
        List rows = new ArrayList();
        if (!isEditable())
            return rows;
        for (int i = 0; i < list.getRowCount(); i++) {
            Object value = list.getValue(i);
            if (comparator.compare(lower.getValue(), value) <= 0 && comparator.compare(value, upper.getValue()) <= 0)
                rows.add(Integer.valueOf(i));
        }
        return rows;
    }

    public final Object getValue(int row) {
        return list.getValue(((Integer)rowsInRange().get(row)).intValue());
    }

    public final boolean setValue(int row, Object value) {
        return list.setValue(((Integer)rowsInRange().get(row)).intValue(), value);
    }

    public final int getRowCount() {
        return rowsInRange().size();
    }

    public final boolean isEditable() {
        return lower.isEditable() && upper.isEditable() && list.isEditable();
    }

    public final boolean isVisible() {
        return list.isVisible();
    }

    public final ErrorList getState() {
        return list.getState();
    }

    public final void attach(Refreshable3 listener) {
        published.attach(listener);
    }

    public final void detach(Refreshable3 listener) {
        published.detach(listener);
    }

    public final boolean isActive() {
        return published.isActive();
    }
}

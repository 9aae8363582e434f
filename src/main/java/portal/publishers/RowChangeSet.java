/*
 * Collects pairs of rows to synchronize, along with a switch source that is toggled around that
 * work. synchronize snapshots each pair's first row into a RowMap and writes it into the second
 * row with RowMap.setRow. wiggle and unwiggle write true and false to the switch. add returns a
 * new set holding both sets' pairs. getError reports the set itself as the error only when it
 * holds pairs.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CalendarFormatter;
import unnamed.Expression;
import unnamed.Messages;
import unnamed.Pair;
import unnamed.ReflectionUtil;

public final class RowChangeSet implements Expression, Syncable {
    private final List _rows = new ArrayList();

    private final ValueSource2 _swap;

    /**
     * GOOD holds no pairs, so its getError returns null.
     */
    public static final RowChangeSet GOOD = new RowChangeSet(new ArrayList(), new ArrayList(), ConstantValue.DEFAULT);

    public RowChangeSet(ValueTable row, ValueTable otherRow, ValueSource2 swap) {
        _rows.add(Pair.create(row, otherRow));
        _swap = swap;
    }

    private RowChangeSet(List rows, List otherRows, ValueSource2 swap) {
        _rows.addAll(rows);
        if (otherRows.size() > 0) {
            _rows.addAll(otherRows);
        }
        _swap = swap;
    }

    public final RowChangeSet add(RowChangeSet v) {
        // The result keeps this set's pairs first and this set's swap source; the swap source of v
        // is dropped.
        return new RowChangeSet(_rows, v._rows, _swap);
    }

    public final Object getMessage() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append(Messages.rowsMessage.format(new String[0]) + " ");
        return buffer.toString();
    }

    public final void wiggle() {
        _swap.matches(CalendarFormatter.toBoolean(true));
    }

    public final void synchronize() {
        for (final Iterator it = _rows.iterator(); it.hasNext();) {
            final Pair f = (Pair) it.next();
            new RowMap((ValueTable) f._x).setRow((ValueTable) f._y);
        }
    }

    public final void unwiggle() {
        _swap.matches(CalendarFormatter.toBoolean(false));
    }

    public final boolean equals(Object other) {
        return ReflectionUtil.fieldsEqual(this, other);
    }

    public final int hashCode() {
        return ReflectionUtil.computeHashCode(this);
    }

    public final ErrorInfo getError() {
        return _rows.isEmpty() ? null : this;
    }
}

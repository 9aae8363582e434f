package portal.publishers;

import unnamed.ObjectFilter;

/**
 * Accepts a row when the filter accepts the row's value in the key column.
 */
final class KeyFilter implements TableFilter {
    private final Column column;
    private final ObjectFilter filter;

    KeyFilter(Column column, ObjectFilter filter) {
        this.column = column;
        this.filter = filter;
    }

    public final boolean applies(ValueTable row) {
        return filter.applies(row.getValue(column));
    }
}

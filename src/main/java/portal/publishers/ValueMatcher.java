/*
 * Filter that accepts a row index, given as an Integer, when the table's cell in that row and
 * column equals the stored value.
 */
package portal.publishers;

import unnamed.DescribedNode;
import unnamed.ObjectFilter;

public final class ValueMatcher implements DescribedNode, ObjectFilter {
    private final Table table;

    private final Column column;

    private final Object value;

    public ValueMatcher(Table table, Column column, Object value) {
        this.table = table;
        this.column = column;
        this.value = value;
    }

    public final String getDescription() {
        return null;
    }

    public final Object[] getChildren() {
        // The column and the value are this node's children; it has no description.
        return new Object[]{column, value};
    }

    public final boolean applies(Object _object) {
        int rowIndex = ((Integer) _object).intValue();
        Object viewValue = table.getValue(rowIndex, (column));
        // A null cell trips an assertion naming the column when assertions are on, and is
        // otherwise simply rejected.
        if (viewValue == null) {
            assert false : column.toString();
            return false;
        }
        // The cell value's equals decides, so a null stored value never matches.
        return viewValue.equals((value));
    }
}

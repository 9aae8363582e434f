package portal.publishers;

import java.util.Comparator;

/**
 * Orders rows by the values of the given columns, the first column first; a missing value comes
 * before any other.
 */
public final class ColumnComparator implements Comparator {
    private final Column[] columns;

    public ColumnComparator(Column... columns) {
        this.columns = columns;
    }

    public final int compare(Object a, Object b) {
        ValueTable one = (ValueTable) a;
        ValueTable two = (ValueTable) b;
        for (int i = 0; i < columns.length; i++) {
            Comparable x = (Comparable) one.getValue(columns[i]);
            Comparable y = (Comparable) two.getValue(columns[i]);
            int result;
            if (x == null)
                result = y == null ? 0 : -1;
            else if (y == null)
                result = 1;
            else
                result = x.compareTo(y);
            if (result != 0)
                return result;
        }
        return 0;
    }
}

/*
 * Orders ValueTable rows by comparing their values column by column. It uses first the columns
 * given to the constructor, then every column of the first row, and stops at the first column that
 * differs.
 */
package portal.publishers;

import java.util.Comparator;

public final class RowComparator implements Comparator {
    private final Column[] columns;

    public RowComparator(Column... columnArray) {
        columns = columnArray;
    }

    private static int compareValues(Object object1, Object object2) {
        int comp;
        // Comparable values use compareTo; other values fall back to the difference of their hash
        // codes. A null value from the first row throws.
        if (((object1) instanceof Comparable)) comp = ((Comparable) object1).compareTo((object2)); else comp = ((object1).hashCode()) - ((object2).hashCode());
        return comp;
    }

    public final int compare(Object object1, Object object2) {
        ValueTable row1 = ((ValueTable) object1);
        ValueTable row2 = ((ValueTable) object2);
        int comp;
        {
            {
                Column column;
                {
                    {
                        Column[] columnsArray = columns;
                        for (int columnsIndex = 0, columnsEnd = (columnsArray).length; columnsIndex < columnsEnd; columnsIndex++) {
                            column = columnsArray[columnsIndex];
                            if ((comp = compareValues(row1.getValue((column)), row2.getValue((column)))) != 0) return comp;
                        }
                    }
                    {
                        // The first row's columns act as tie-breakers. With constructor column A,
                        // rows (A=1,B=2) and (A=1,B=5) tie on A and, for Integers, come out
                        // negative on B.
                        Column[] columnsArray = row1.getColumns();
                        for (int columnsIndex = 0, columnsEnd = (columnsArray).length; columnsIndex < columnsEnd; columnsIndex++) {
                            column = columnsArray[columnsIndex];
                            if ((comp = compareValues(row1.getValue((column)), row2.getValue((column)))) != 0) return comp;
                        }
                    }
                }
            }
        }
        // 0 only when no column of either pass differs.
        return 0;
    }
}

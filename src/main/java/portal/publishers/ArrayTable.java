/*
 * A RowAccessor that holds only a column array: it reports zero rows and returns null for every
 * cell.
 */
package portal.publishers;

public final class ArrayTable implements RowAccessor {
    private final Column[] columns;

    public ArrayTable(Column[] columns) {
        this.columns = columns;
    }

    public final Object getValue(int index, Column column) {
        return null;
    }

    public final Column[] getColumns2() {
        return columns;
    }

    public final int size() {
        return 0;
    }
}

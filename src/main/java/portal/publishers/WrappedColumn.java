/*
 * Pairs a column with a table, with equals and hashCode deferring to the inner column. unwrap
 * returns the inner column for wrappers and the column itself otherwise, and toRowSet builds a
 * RowList2 over the table and inner column.
 */
package portal.publishers;

public abstract class WrappedColumn implements Column {

    private final Column inner;

    private final Table table;

    public WrappedColumn(Column inner, Table table) {
        this.inner = inner;
        this.table = table;
    }

    public final Column getInner() {
        return inner;
    }

    protected final Table getTable() {
        return table;
    }

    public boolean equals(Object obj) {
        return inner.equals(obj);
    }

    public int hashCode() {
        return inner.hashCode();
    }

    public static Column unwrap(Column c) {
        return (c instanceof WrappedColumn) ? (((WrappedColumn) c).inner) : c;
    }

    public final IndexedSource toRowSet() {
        return new RowList2(table, inner);
    }
}

package portal.publishers;

import unnamed.Refreshable3;

/**
 * A table of the rows of another table that the row store does not match, as ColumnFilterOperator
 * picks them; new rows take the store's values.
 */
public final class FilteredTable implements Table {
    private final CombinedTable rows;

    public FilteredTable(Table table, RowStore store) {
        rows = new CombinedTable(new ColumnFilterOperator(table, store));
    }

    public final Column[] getColumns() {
        return rows.getColumns();
    }

    public final Object getValue(int row, Column column) {
        return rows.getValue(row, column);
    }

    public final boolean setValue(int row, Column column, Object value) {
        return rows.setValue(row, column, value);
    }

    public final int getRowCount() {
        return rows.getRowCount();
    }

    public final boolean isEditable() {
        return rows.isEditable();
    }

    public final boolean isVisible() {
        return rows.isVisible();
    }

    public final ErrorList getState() {
        return rows.getState();
    }

    public final void attach(Refreshable3 listener) {
        rows.attach(listener);
    }

    public final void detach(Refreshable3 listener) {
        rows.detach(listener);
    }

    public final boolean isActive() {
        return rows.isActive();
    }
}

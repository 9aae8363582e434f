/*
 * Read-only Table whose rows are the elements of the List held by a ValueSource2, each element a
 * RowMap looked up by column. Row count, state, editability, visibility and observer registration
 * all go to that source, so the table follows whatever list the source currently holds.
 */
package portal.publishers;

import java.util.List;

import unnamed.Refreshable3;

public final class ListTable implements Table {
    private final Column[] columns;

    private final ValueSource2 rowsSource;

    public ListTable(Column[] columns, ValueSource2 rowsSource) {
        this.columns = columns;
        this.rowsSource = rowsSource;
    }

    public final Object getValue(int index, Column column) {
        // The list is fetched again on each call; an index outside it throws from List.get.
        return ((RowMap) ((List) rowsSource.getValue()).get(index)).get(column);
    }

    public final Column[] getColumns() {
        return columns;
    }

    public final boolean setValue(int rowIndex, Column column, Object value) {
        // Writes are never supported.
        throw new UnsupportedOperationException();
    }

    public final int getRowCount() {
        return ((List) rowsSource.getValue()).size();
    }

    public final ErrorList getState() {
        return rowsSource.getState();
    }

    public final boolean isEditable() {
        return rowsSource.isEditable();
    }

    public final boolean isVisible() {
        return rowsSource.isVisible();
    }

    public final void attach(Refreshable3 m) {
        rowsSource.attach(m);
    }

    public final boolean isActive() {
        return rowsSource.isActive();
    }

    public final void detach(Refreshable3 m) {
        rowsSource.detach(m);
    }
}

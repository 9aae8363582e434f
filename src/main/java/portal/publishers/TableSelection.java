package portal.publishers;

import unnamed.Refreshable3;

/**
 * A buffered table read together with a value derived from it: reads, writes and row changes go
 * to the table, and listeners hear of changes to either.
 */
public final class TableSelection implements MutableTable {
    private final BufferedTable table;
    private final PublishedValue2 selection;
    private final PublishedValue published = new PublishedValue();

    public TableSelection(BufferedTable table, PublishedValue2 selection) {
        this.table = table;
        this.selection = selection;
        published.bindAll(new Observable[] { table, selection });
    }

    public final Column[] getColumns() {
        return table.getColumns();
    }

    public final Object getValue(int rowIndex, Column column) {
        return table.getValue(rowIndex, column);
    }

    public final boolean setValue(int rowIndex, Column column, Object value) {
        return table.setValue(rowIndex, column, value);
    }

    public final int getRowCount() {
        return table.getRowCount();
    }

    public final void addRow(RowMap row) {
        table.addRow(row);
    }

    public final void removeRow(int row) {
        table.removeRow(row);
    }

    public final void appendRow() {
        table.appendRow();
    }

    public final int rowCount() {
        return table.rowCount();
    }

    public final boolean isEditable() {
        return table.isEditable() && selection.isEditable();
    }

    public final boolean isVisible() {
        return table.isVisible();
    }

    public final ErrorList getState() {
        return table.getState();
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

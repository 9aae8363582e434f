package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.Refreshable3;
import unnamed.ValueHolder3;

/**
 * A table of the rows of another table in which the rows that the row store matches (unused rows)
 * read as empty (ViewFactory4.NO_VALUE, as a BufferedTable over it counts a free row); new rows
 * take the store's values. Given a list source instead of a store, it holds the rows that carry
 * one of the listed items.
 */
public final class FilteredTable implements MutableTable {
    private final MutableTable rows;

    public FilteredTable(Table table, RowStore store) {
        rows = new UnusedRows(table, store);
    }

    public FilteredTable(Table table, ValueSource2 items) {
        rows = new CombinedTable(new ListedRows(table, items));
    }

    public final void addRow(RowMap row) {
        rows.addRow(row);
    }

    public final void removeRow(int row) {
        rows.removeRow(row);
    }

    public final void appendRow() {
        rows.appendRow();
    }

    public final int rowCount() {
        return rows.rowCount();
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

    /**
     * The rows of a table that hold, in some cell, one of the items of a list source. Edits go back
     * to the table rows they came from; rows beyond those are added to the table and rows no
     * longer there are removed from it, when the table can change its rows.
     */
    static final class ListedRows implements RowSource {
        private final Table table;
        private final ValueSource2 items;
        /** The table row behind each row that getRows2 last gave. */
        private List indexes = new ArrayList();

        ListedRows(Table table, ValueSource2 items) {
            this.table = table;
            this.items = items;
        }

        public final Column[] getColumns3() {
            return table.getColumns();
        }

        public final Observable[] getChildSources() {
            return new Observable[] {table, items};
        }

        public final Integer getCount() {
            return null;
        }

        public final List getRows2() {
            List found = new ArrayList();
            List result = new ArrayList();
            // With no list to read, no row is listed.
            List listed = items.isEditable() ? (List) items.getValue() : null;
            if (listed != null) {
                Column columns[] = table.getColumns();
                for (int row = 0; row < table.getRowCount(); row++) {
                    for (int i = 0; i < columns.length; i++) {
                        Object value = table.getValue(row, columns[i]);
                        if (value != null && listed.contains(value)) {
                            found.add(ValueHolder3.boxInt(row));
                            result.add(new RowMap(table, row));
                            break;
                        }
                    }
                }
            }
            indexes = found;
            return result;
        }

        public final List filterRows(List list) {
            int i = 0;
            for (; i < list.size() && i < indexes.size(); i++) {
                ((RowMap) list.get(i)).setRow(table, ((Integer) indexes.get(i)).intValue());
            }
            if (table instanceof MutableTable) {
                MutableTable target = (MutableTable) table;
                // The last rows go first, so the indexes of the earlier ones still hold.
                for (int j = indexes.size() - 1; j >= i; j--) {
                    target.removeRow(((Integer) indexes.get(j)).intValue());
                }
                for (; i < list.size(); i++) {
                    target.addRow((RowMap) list.get(i));
                }
            }
            // The table's own reload brings the rows back.
            return null;
        }
    }

    /**
     * The rows of a table, those that the store matches read as empty: a value written to such a
     * row first marks it used (the store's empty-row values), and an empty value written to a row
     * gives it the store's unused value, so a row cleared by a BufferedTable is unused again.
     */
    static final class UnusedRows implements MutableTable {
        private final Table table;
        private final RowStore store;

        UnusedRows(Table table, RowStore store) {
            this.table = table;
            this.store = store;
        }

        /** Whether the row is unused: each column that the store gives a value for matches it. */
        final boolean isUnused(int row) {
            Column[] columns = table.getColumns();
            for (int i = 0; i < columns.length; i++) {
                Object value;
                if (store.read(columns[i]) != null
                        && ((value = table.getValue(row, columns[i])) == null || !store.matches(columns[i], value))) {
                    return false;
                }
            }
            return true;
        }

        public final Object getValue(int row, Column column) {
            return !Table.instanceColumn.equals(column) && isUnused(row) ? unnamed.ViewFactory4.NO_VALUE
                    : table.getValue(row, column);
        }

        public final boolean setValue(int row, Column column, Object value) {
            if (value == unnamed.ViewFactory4.NO_VALUE) {
                Object unused = store.read(column);
                return unused != null && table.setValue(row, column, unused);
            }
            if (isUnused(row)) {
                Column[] columns = table.getColumns();
                for (int i = 0; i < columns.length; i++) {
                    Object used = store.readEmpty(columns[i]);
                    if (used != null && columns[i] != column) {
                        table.setValue(row, columns[i], used);
                    }
                }
            }
            return table.setValue(row, column, value);
        }

        /** The new row takes the first unused row; none left, it is not added. */
        public final void addRow(RowMap row) {
            for (int i = 0; i < table.getRowCount(); i++) {
                if (isUnused(i)) {
                    row.setRow(this, i);
                    return;
                }
            }
        }

        /** The first unused row is used, with the store's values for a new row. */
        public final void appendRow() {
            Column[] columns = table.getColumns();
            for (int i = 0; i < table.getRowCount(); i++) {
                if (isUnused(i)) {
                    for (int c = 0; c < columns.length; c++) {
                        Object used = store.readEmpty(columns[c]);
                        if (used != null) {
                            table.setValue(i, columns[c], used);
                        }
                    }
                    return;
                }
            }
        }

        public final void removeRow(int row) {
            Column[] columns = table.getColumns();
            for (int i = 0; i < columns.length; i++) {
                setValue(row, columns[i], unnamed.ViewFactory4.NO_VALUE);
            }
        }

        public final int rowCount() {
            return table.getRowCount();
        }

        public final Column[] getColumns() {
            return table.getColumns();
        }

        public final int getRowCount() {
            return table.getRowCount();
        }

        public final boolean isEditable() {
            return table.isEditable();
        }

        public final boolean isVisible() {
            return table.isVisible();
        }

        public final ErrorList getState() {
            return table.getState();
        }

        public final void attach(Refreshable3 listener) {
            table.attach(listener);
        }

        public final void detach(Refreshable3 listener) {
            table.detach(listener);
        }

        public final boolean isActive() {
            return table.isActive();
        }
    }
}

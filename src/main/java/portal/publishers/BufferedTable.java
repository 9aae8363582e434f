package portal.publishers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.FormattedException;
import unnamed.Refreshable3;
import unnamed.TransactionManager;

/**
 * A mutable table over a delegate table with a fixed number of rows. The rows
 * below the current row count are in use; the remaining rows are filled with
 * the values of a row store.
 */
public final class BufferedTable implements MutableTable {
    /**
     * This stores the delegate table.
     */
    final Table table;
    /**
     * This stores the binding support which notifies the clients of this
     * table.
     */
    final BindingSupport support = new BindingSupport();
    /** This stores the storage model for the column values. */
    private final RowStore store;
    /**
     * This stores the columns of this table.
     */
    private final Column[] columns;
    /** This stores the current row count. */
    int rowCount;

    /**
     * This constructor creates a new buffered table from a base table and
     * uses a NullableValueHandler to store the values for each column.
     */
    public BufferedTable(final Table table) {
        // The columns are taken once here, so later column changes of the delegate are not seen by
        // the row operations.
        this(table, table.getColumns(), new NullableValueHandler());
    }

    /**
     * Create the buffered table over the rows of the given source.
     */
    public BufferedTable(final RowSource source) {
        this(new CombinedTable(source));
    }

    /**
     * Create the buffered table using the given value store.
     */
    public BufferedTable(final Table table, final RowStore store) {
        this(table, table.getColumns(), store);
    }

    /**
     * Construct a new buffered table from the table, the columns and the store,
     * all values are to be specified.
     */
    private BufferedTable(final Table table, final Column[] columns,
            final RowStore store) {
        this.columns = columns;
        this.store = store;
        this.table = table;
        // bind the delegate to us so we get updates for free
        support.bind(this.table, new ColumnPublisher(this));
    }

    /**
     * Create the buffered table with the columns of the given row, using a
     * MapRowAccessor over that row as the value store.
     */
    public BufferedTable(final Table table, final RowMap rows) {
        // The store and the column list both come from the same row.
        this(table, rows.getColumns(), new MapRowAccessor(rows));
    }

    /**
     * Fill the editable columns of the row at the given index with the values
     * of the store.
     */
    private void fillDefaults(final int row) {
        for (int c = 0; c < columns.length; c++) {
            final Column column = columns[c];
            final Object value = store.read(column);
            // Null store values leave the existing cell as it is, so a freed row can keep stale
            // values in those columns.
            if (column.isEditable() && value != null) {
                table.setValue(row, column, value);
            }
        }
    }

    /**
     * Compare each value of this row, except the instance column, with the
     * store; return true iff all of them match.
     */
    final boolean rowMatches(final int row) {
        for (int col = 0; col < columns.length; col++) {
            final Column column;
            // The instance column identifies the row rather than holding data, so it never makes a
            // row differ.
            if (!Table.instanceColumn.equals(column = columns[col])
                    && !store.matches(column, table.getValue(row, column))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copy the editable values of row <code>target</code> into row
     * <code>row</code> and return them in a map keyed by column. Values are
     * only written where they differ.
     */
    private Map copyRowValues(final int row, final int target) {
        final Map map = new HashMap();
        Column[] tmpcols;
        for (int col = 0; col < (tmpcols = columns).length; col++) {
            final Column column;
            if ((column = tmpcols[col]).isEditable()) {
                final Object value = table.getValue(target, column);
                final Object value_ = table.getValue(row, column);
                map.put(column, value);
                // Skipping equal values avoids needless delegate writes; a cell not read yet is null.
                if (!unnamed.ContextValidator.equalsNullSafe(value_, value)) {
                    table.setValue(row, column, value);
                }
            }
        }
        return map;
    }

    /**
     * Read the value from the delegate table.
     */
    public final Object getValue(final int row, final Column column) {
        return table.getValue(row, column);
    }

    /**
     * Set the value to the delegate table.
     */
    public final boolean setValue(final int row, final Column column,
            final Object value) {
        return table.setValue(row, column, value);
    }

    /**
     * Take the next free row of the delegate table for the given row. Fails if
     * all rows of the delegate table are in use.
     */
    public final void addRow(final RowMap y) {
        // The delegate has a fixed number of rows, so rowCount can only grow up to its row count.
        if (rowCount >= table.getRowCount()) {
            throw new FormattedException(table.getRowCount());
        }
        TransactionManager.beginTransaction();
        try {
            // Post-increment: the caller gets the first unused row, e.g. index 2 when two rows are
            // in use.
            y.setRow(new IndexedRow(table, rowCount++));
            support.fireChanged();
        } finally {
            TransactionManager.endTransaction();
        }
    }

    /**
     * Append a new row, by adding values from the storage model. This table's
     * row counter must not exceed the delegate table's row count.
     */
    public final void appendRow() {
        if (rowCount >= table.getRowCount()) {
            throw new FormattedException(table.getRowCount());
        }
        TransactionManager.beginTransaction();
        try {
            final ValueTable rw = new IndexedRow(table, rowCount++);
            Object value;
            Column[] tmpcols;
            final int length = (tmpcols = columns).length;
            for (int i = 0; i < length; i++) {
                final Column column = tmpcols[i];
                // appendRow uses the store's defaults, unlike removeRow and fillDefaults, which
                // use store.read.
                if ((value = store.defaultValue(column)) != null) {
                    rw.setValue(column, value);
                }
            }
            support.fireChanged();
        } finally {
            TransactionManager.endTransaction();
        }
    }

    /**
     * Remove the row at this index: shift the editable values of all following
     * rows up one row, decrease the row count and fill the freed row with the
     * values of the store.
     */
    public final void removeRow(final int row) {
        TransactionManager.beginTransaction();
        try {
            // Shifting runs over every delegate row, not just used ones, so the unused tail moves
            // up too.
            for (int i = row; i < table.getRowCount() - 1; i++) {
                final int r2 = i + 1;
                // move all the rows up by one unit
                for (int column = 0; column < columns.length; column++) {
                    final Column col;
                    if ((col = columns[column]).isEditable()) {
                        // copy editable values up by one row
                        final Object value = table.getValue(r2, col);
                        table.setValue(i, col, value);
                    }
                }
            }
            // the freed row gets the values read from the store
            rowCount--;
            for (int column = 0; column < columns.length; column++) {
                final Column col;
                final Object value;
                if ((col = columns[column]).isEditable()
                        && (value = store.read(col)) != null) {
                    table.setValue(rowCount, col, value);
                }
            }
            support.fireChanged();
        } finally {
            TransactionManager.endTransaction();
        }
    }

    /**
     * Get the columns of the delegate table.
     */
    public final Column[] getColumns() {
        return table.getColumns();
    }

    /**
     * Get the number of rows in use.
     */
    public final int getRowCount() {
        return rowCount;
    }

    /**
     * Unlike getRowCount, this is the delegate's fixed capacity, not the rows in use.
     */
    public final int rowCount() {
        return table.getRowCount();
    }

    /** Get the editable state of this table, from the binding support. */
    public final boolean isEditable() {
        return support.isEditable();
    }

    /** Is this table visible. */
    public final boolean isVisible() {
        return table.isVisible();
    }

    /** Get the error state, as computed by the delegate. */
    public final ErrorList getState() {
        return table.getState();
    }

    /**
     * Attach a client. The client will be notified on changes.
     */
    public final void attach(final Refreshable3 m) {
        support.attach(m);
    }

    /**
     * Detach a client from the binding support and prevent notification.
     */
    public final void detach(final Refreshable3 m) {
        support.detach(m);
    }

    /**
     * Tell whether or not this node is "active", that is if it has listeners.
     */
    public final boolean isActive() {
        return support.isActive();
    }

    /**
     * Reread the delegate table. If it is editable, the rows that differ from
     * the store are moved to the top, the rest is filled from the store and
     * the row count is set to the number of moved rows.
     */
    static void selectFirstMatch(BufferedTable buffered) {
        refreshRows(buffered);
    }

    static void refreshRows(BufferedTable buffered) {
        // A read-only delegate is not reorganised; only the binding is reset.
        if (buffered.table.isEditable()) {
            TransactionManager.beginTransaction();
            try {
                int kept = 0;
                List values = new ArrayList();
                List rows = new ArrayList();
                for (int row = 0; row < buffered.table.getRowCount(); row++) {
                    // Indices are gathered first so the compaction in the next loop copies rows in
                    // ascending order; the write index kept never passes the source index.
                    if (!buffered.rowMatches(row)) {
                        rows.add(new Integer(row));
                    }
                }
                for (Iterator iter = rows.iterator(); iter.hasNext();) {
                    Integer index = (Integer) iter.next();
                    // Example: rows 1 and 3 differ, so row 1 goes to 0, row 3 to 1, rows 2 onward
                    // are refilled and rowCount becomes 2.
                    values.add(buffered.copyRowValues(kept, index.intValue()));
                    kept++;
                }
                for (int row = kept; row < buffered.table.getRowCount(); row++) {
                    buffered.fillDefaults(row);
                }
                buffered.rowCount = kept;
                buffered.support.matches(values);
            } finally {
                TransactionManager.endTransaction();
            }
        } else {
            buffered.support.reset();
        }
    }
}

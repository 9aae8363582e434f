/*
 * Views one row of a Table as a single-row ValueTable. The row is chosen by a ValueSource2 holding
 * an IntHolder, so the row that is read follows that source. Reads and writes go to the table at
 * the index's current value. Attach and detach register an observer with both table and index, and
 * the row is active only when both are. Editability and state also check the index against the
 * table's row count.
 */
package portal.publishers;

import unnamed.IntHolder;
import unnamed.Refreshable3;

public class IndexedRow implements ValueTable {
    private final Table table;

    private final ValueSource2 index;

    public IndexedRow(Table table, ValueSource2 index) {
        assert table != null;
        this.table = table;
        this.index = index;
    }

    public IndexedRow(Table table, int index) {
        // Wraps a fixed index in a ConstantValue so that both constructors share one path.
        this(table, (new ConstantValue(new IntHolder(index), (byte) 0)));
    }

    public static IndexedRow rowWhere(Table table, Column column, Object value) {
        // Row 0 of the table that TableFactory.create returns for this table, column and value.
        return new IndexedRow(TableFactory.create(table, column, value), 0);
    }

    public Object getValue(Column column) {
        // The index is read again on every call, so the row followed changes with the index
        // source; a value that is not an IntHolder fails the cast.
        return table.getValue(((IntHolder) index.getValue()).intValue(), column);
    }

    public boolean setValue(Column column, Object value) {
        return table.setValue(((IntHolder) index.getValue()).intValue(), column, value);
    }

    public final ValueSource2 getSource() {
        return index;
    }

    public final void attach(Refreshable3 m) {
        table.attach(m);
        index.attach(m);
    }

    public final void detach(Refreshable3 m) {
        table.detach(m);
        index.detach(m);
    }

    public final boolean isActive() {
        boolean ret;
        if (table.isActive() && index.isActive()) ret = true; else ret = false;
        return ret;
    }

    public final boolean isEditable() {
        boolean ret;
        // Short-circuit && unboxes the index only after table and index are both editable. An
        // index at or beyond the row count makes the row non-editable, e.g. index 3 on a 3-row
        // table.
        if (table.isEditable() && index.isEditable() && ((IntHolder) index.getValue()).intValue() < table.getRowCount()) ret = true; else ret = false;
        return ret;
    }

    public final boolean isVisible() {
        boolean ret;
        // Visible when either the table or the index is visible.
        if (!table.isVisible() && !index.isVisible()) ret = false; else ret = true;
        return ret;
    }

    public final ErrorList getState() {
        ErrorList merged = table.getState().merge(index.getState());
        ErrorList ret;
        // Adds the range error in exactly the case where isEditable fails only on the bound. With
        // 3 rows and index 5, the message reads Index out of range 5>=3.
        if (table.isEditable() && index.isEditable() && ((IntHolder) index.getValue()).intValue() >= table.getRowCount()) ret = (merged.merge(new ErrorList(new ErrorMessage("Index out of range " + index.getValue() + ">=" + table.getRowCount())))); else ret = merged;
        return ret;
    }

    public String getDescription() {
        return null;
    }

    public Object[] getChildren() {
        return (new Observable[]{index, table});
    }

    public final Object getValue(int rowIndex, Column column) {
        // This view has only row 0. Other row indexes trip the assertion when assertions are
        // enabled and are otherwise treated as row 0.
        assert rowIndex == 0;
        return getValue(column);
    }

    public final boolean setValue(int rowIndex, Column column, Object value) {
        assert rowIndex == 0;
        return setValue(column, value);
    }

    public Column[] getColumns() {
        return table.getColumns();
    }

    public final int getRowCount() {
        // Always one row, even when the index is out of range; isEditable tells whether the row
        // really exists.
        return 1;
    }

    public String toString() {
        return "Table: " + table + " Index:" + index;
    }
}

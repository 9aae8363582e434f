/*
 * Keeps rows in an ArrayList of HashMaps keyed by Column, so each row holds only the columns
 * written to it and an unwritten cell reads as null. Listeners go into a PriorityBucketMap, and
 * isActive reports whether any are attached. Columns come from the constructor or, failing that,
 * from the keys of the first row.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.PriorityBucketMap;
import unnamed.Refreshable3;

/**
 * Utility table class: a writable table kept in memory as a list of row maps.
 */
public final class MemoryTable implements MutableTable, TableView {
    public MemoryTable(Column... columns) {
        this.columns = columns;
    }

    public Object getValue(int row, Column column) {
        // The row index must lie within the list, or List.get throws IndexOutOfBoundsException.
        Map m = (Map) this.rows.get(row);
        return m.get(column);
    }

    public boolean setValue(int row, Column column, Object value) {
        Object oldValue = ((Map) this.rows.get(row)).get(column);

        ((Map) this.rows.get(row)).put(column, value);
        // Every write to a row in range reports success.
        return true;
    }

    public void appendRow() {
        // A new row is an empty map, so each of its cells reads null until it is set.
        this.rows.add(new HashMap());
    }

    @Override
    public void removeRow(int rowIndex) {
        // ArrayList.remove shifts every later row down by one index.
        this.rows.remove(rowIndex);
    }

    public Column[] getColumns() {
        // Without constructor columns, the first row must exist; its HashMap key order is
        // unspecified, so the column order is too.
        return columns != null && columns.length > 0 ? columns : (Column[]) ((Map) this.rows.get(0)).keySet().toArray(new Column[0]);
    }

    public int getRowCount() {
        return this.rows.size();
    }

    public int rowCount() {
        // A fixed count that does not follow the rows held; getRowCount gives the list size.
        return 100;
    }

    public boolean isEditable() {
        return this.valid;
    }

    public boolean isVisible() {
        return false;
    }

    public ErrorList getState() {
        return ErrorList.EMPTY;
    }

    public void attach(Refreshable3 listener) {
        this.changeNotifier.add(0, listener);
    }

    public void detach(Refreshable3 listener) {
        this.changeNotifier.remove2(listener);
    }

    public boolean isActive() {
        if (this.changeNotifier.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    public void addSingleRow(Column key, Object value) {
        HashMap singleRowMap = new HashMap();
        singleRowMap.put(key, value);
        this.rows.add(singleRowMap);
    }

    public void addRow(RowMap row) {
        // The row's values are copied into a new map, so the table stores its own map rather than
        // the caller's RowMap.
        HashMap newRowMap = new HashMap();
        Column[] rowColumns = row.getColumns();
        int count = rowColumns.length;

        for (int i = 0; i < count; ++i) {
            Column c = rowColumns[i];
            newRowMap.put(c, row.get(c));
        }

        this.rows.add(newRowMap);
    }

    /** Keeps one line of text, as addMessage(String). */
    public void set(String message) {
        addMessage(message);
    }

    public void addMessage(String friendlyMessage) {
        this.messages.add(friendlyMessage);
    }

    public String toString() {
        return this.rows.toString();
    }

    private List rows = new ArrayList();
    private PriorityBucketMap changeNotifier = new PriorityBucketMap();
    private boolean valid = true;
    private boolean modified = false;
    private List messages = new ArrayList();
    private final Column[] columns;
    private boolean frozen = false;
}

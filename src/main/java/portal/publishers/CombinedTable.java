/*
 * Editable table over a RowSource that keeps the user's edits apart from reloads. The rows live as
 * a list in a PublishedValue bound to the source's child sources. reloadRows copies the source's
 * rows into that list and into the previousRows snapshot, unless an edit is pending. Edits change
 * the list in place, fire the transactional reload listener and notify the table's listeners, and
 * setValue also raises changed so that later reloads leave the edits alone. createSetList merges
 * incoming rows with the current ones, using previousRows to tell edited cells from untouched
 * ones.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Refreshable3;
import unnamed.StatefulSource;
import unnamed.TransactionManager;
import unnamed.TreeNode;

public final class CombinedTable implements TreeNode, MutableTable {
    final PublishedValue table;
    final RowSource source;
    private final Refreshable3 listener;
    /**
     * Raised by setValue when a cell really changes; while it is raised, reloadRows keeps the
     * local rows. Only clearChanged lowers it.
     */
    boolean changed = false;
    /**
     * Source rows as of the last reload. It is null until reloadRows first loads, and
     * createSetList reads it as its baseline.
     */
    ArrayList previousRows;

    public CombinedTable(RowSource source0) {
        // Initializes the transaction manager before the reload listener is wrapped as
        // transactional.
        TransactionManager.initialize();
        listener = TransactionManager.asTransactional(new ReloadDispatcher(this));
        source = source0;
        table = new PublishedValue();
        table.bindArray(source.getChildSources(), new RefreshDispatcher(this));
    }

    public final Object getValue(int seq, Column key) {
        List t;
        // A seq at or past the size throws with the index and size in the message; e.g. seq 3 on 3
        // rows gives "Index: 3, Size: 3".
        if((t = (List)table.getValue()).size() <= seq) {
            throw new IndexOutOfBoundsException((new StringBuffer()).append("Index: ").append(seq).append(", Size: ").append(t.size()).toString());
        } else {
            RowMap ext = (RowMap)t.get(seq);
            return ext.get(key);    
        }
    }

    public final Column[] getColumns() {
        return source.getColumns3();
    }

    public final boolean setValue(int seq, Column key, Object value) {
        TransactionManager.beginTransaction();

        try {
            RowMap ext;
            RowMap merge = ext = (RowMap)((List)table.getValue()).get(seq);
            // set gives the row to store. When it equals the row from before the call, the cell
            // already held the value, so nothing is stored or signalled and false is returned.
            ext = ext.set(key, value);
            if(ext.equals(merge)) {
                return false;
            } else {
                ((List)table.getValue()).set(seq, ext);
                // Marks the edit so that a following reload does not overwrite it, then fires the
                // reload listener and the table's listeners inside the transaction, which the
                // finally block ends on every path.
                changed = true;
                listener.getSources();
                table.notifyListeners();

                return true;
            }
        } finally {
            TransactionManager.endTransaction();
        }
    }

    public final int getRowCount() {
        // A table without an editable value counts as having no rows.
        return table.isEditable() ? ((List)table.getValue()).size() : 0;
    }

    public final ErrorList getState() {
        return table.getState();
    }

    public final boolean isEditable() {
        return table.isEditable();
    }

    public final boolean isVisible() {
        return table.anyBusy();
    }

    public final void attach(Refreshable3 listener) {
        table.attach(listener);
    }

    public final boolean isActive() {
        return table.isActive();
    }

    public final void detach(Refreshable3 listener) {
        table.detach(listener);
    }

    /**
     * Appends the given row itself to the list and signals as setValue does, but does not raise
     * changed.
     */
    public final void addRow(RowMap ext) {
        Map map = new HashMap();
        Column columns[] = source.getColumns3();
        int count = columns.length;
        for(int j = 0; j < count; j++) {
            Column key = columns[j];
            map.put(key, ext.get(key));
        }

        ((List)table.getValue()).add(ext);
        listener.getSources();
        table.notifyListeners();
    }

    /**
     * Appends a row that holds a null for each source column.
     */
    public final void appendRow() {
        Map map = new HashMap();
        Column columns[] = source.getColumns3();
        int count = columns.length;
        for(int j = 0; j < count; j++) {
            Column key = columns[j];
            map.put(key, null);
        }

        ((List)table.getValue()).add(new RowMap(map));
        listener.getSources();
        table.notifyListeners();
    }

    public final void removeRow(int row) {
        ((List)table.getValue()).remove(row);
        // Here the table's listeners are notified before the reload listener fires, the reverse of
        // the order in the other edits.
        table.notifyListeners();
        listener.getSources();
    }

    public final int rowCount() {
        Integer count;
        // Prefers the source's count and falls back to the loaded rows when it has none; e.g. a
        // null count with 4 rows gives 4.
        return (count = source.getCount()) != null ? count.intValue() : getRowCount();
    }

    public final Object[] getChildren() {
        List list = new ArrayList(Arrays.asList(source.getChildSources()));
        if(table.isEditable()) list.addAll((Collection)table.getValue());
        return list.toArray();
    }

    public final String getDescription() {
        return (new StringBuffer()).append("Combined Table:").append(source).toString();
    }

    public final String toString() {
        return table.toString();
    }

    /**
     * Builds one row per current row. An editable column takes the incoming value only when the
     * baseline, incoming and current values are all non-null and the current value still equals
     * the baseline; any other cell keeps its current value. E.g. baseline 5, current 5 and
     * incoming 7 give 7, but a current 6 stays 6. Rows past the end of previousRows or list keep
     * their values, and incoming rows past the current count are dropped.
     */
    public final ArrayList createSetList(List list) {
        ArrayList result = new ArrayList();
        List current = (List)table.getValue();
        for(int i = 0; i < current.size(); i++) {
            RowMap map = (RowMap)current.get(i);
            ValueMap values = new ValueMap();
            Column keys[] = map.getColumns();
            int count = keys.length;
            for(int k = 0; k < count; k++) {
                Column key = keys[k];
                Object oldValue = map.get(key);
                Object lastValue = i < previousRows.size() ? ((RowMap)previousRows.get(i)).get(key) : null;
                Object newValue = i < list.size() ? ((RowMap)list.get(i)).get(key) : null;
                if(key == null) System.out.println("CombinedTable::createSetList key null");
                if(key.isEditable())
                    if(lastValue != null && newValue != null && oldValue != null && oldValue.equals(lastValue))
                        values.put(key, newValue);
                    else
                        values.put(key, oldValue);
                else
                    values.put(key, oldValue);
            }

            result.add(new RowMap(values));
        }

        return result;
    }

    /** Writes one cell, as setValue(int, Column, Object). */
    public final boolean update(int seq, Column key, Object value) {
        return setValue(seq, key, value);
    }

    /**
     * Drops the row at the given index, as removeRow(int): the user table's remove command passes
     * the index of its one selected row.
     */
    public final void setSelectedIndex(int row) {
        removeRow(row);
    }

    /** The most rows the table may hold, as rowCount(). */
    public final int getMaxRows() {
        return rowCount();
    }

    /** Incoming rows merged with the local edits, as createSetList(List). */
    final List toRows(List list) {
        return createSetList(list);
    }

    /**
     * Whatever value is passed, lowers changed and returns false.
     */
    static boolean setChanged(CombinedTable combined, boolean value) {
        return clearChanged(combined, value);
    }

    static void refresh(CombinedTable combined) {
        reloadRows(combined);
    }

    /**
     * Derives the column set from the interface type, views the source through it, and returns the
     * resulting CombinedTable proxied as that interface.
     */
    public static TableColumns create(Class type, TableSource source) {
        TableColumns columns = TableProxyHandler.forInterface(type);
        return TableProxyHandler.proxy((Table) new CombinedTable(new TableColumnsView(source, columns, type)), type);
    }

    /** The rows of the source under the given column interface, as create(Class, TableSource). */
    public static TableColumns combine(Class type, TableSource source) {
        return create(type, source);
    }

    public static TableColumns wrap(Class type, TableSource source) {
        return create(type, source);
    }

    /** The given table seen through the given column interface. */
    public static TableColumns combine(Class type, Table table) {
        return TableProxyHandler.proxy(table, type);
    }

    static boolean clearChanged(CombinedTable combined, boolean value) {
        combined.changed = false;
        return false;
    }

    // Reloads the rows from the source unless local edits are pending; otherwise invalidates the table.
    static void reloadRows(CombinedTable combined) {
        if(combined.table.allValid()) {
            // With all values valid and edits pending, nothing is reloaded or invalidated, so the
            // local rows stay until changed is lowered.
            if(!combined.changed) {
                // The table gets its own copy of the snapshot, so edits to the table's list leave
                // previousRows as loaded.
                combined.previousRows = new ArrayList(combined.source.getRows2());
                combined.table.matches(new ArrayList(combined.previousRows));
                return;
            }
        } else {
            // For a StatefulSource, the table's value is also reset and its error state cleared
            // before invalidation.
            if(combined.source instanceof StatefulSource) {
                combined.table.reset();
                combined.table.getState().clear();
            }
            combined.table.invalidate();
        }
    }
}

package portal.publishers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.Refreshable3;

/**
 * Shows the rows of a table ordered by one column; reads and writes go to the table row that
 * stands at each sorted position. The order is rebuilt whenever the table changes.
 */
public final class SortedTable implements Table {
    final Table table;
    final Column sortColumn;
    final Comparator comparator;
    private final PublishedValue published = new PublishedValue();
    private List sorted = new ArrayList();
    private int[] index = new int[0];

    public SortedTable(Table table, Column sortColumn, Comparator comparator) {
        this.table = table;
        this.sortColumn = sortColumn;
        this.comparator = comparator;
        published.bind(table, new SortedTableListener(this));
    }

    /** Orders the table's row numbers by the column's values. */
    static void sortRows(SortedTable sortedTable, Column column, Comparator comparator) {
        List rows = new ArrayList();
        for (int i = 0; i < sortedTable.table.getRowCount(); i++)
            rows.add(Integer.valueOf(i));
        Collections.sort(rows, new IndexComparator(sortedTable, comparator, column));
        sortedTable.sorted = rows;
    }

    /** Takes the sorted order as the index and tells the listeners. */
    static void refreshIndex(SortedTable sortedTable) {
        int[] newIndex = new int[sortedTable.sorted.size()];
        for (int i = 0; i < newIndex.length; i++)
            newIndex[i] = ((Integer)sortedTable.sorted.get(i)).intValue();
        sortedTable.index = newIndex;
        sortedTable.published.notifyListeners();
    }

    private int[] currentIndex() {
        // Rows read before any change was seen are sorted on demand.
        if (index.length != table.getRowCount()) {
            sortRows(this, sortColumn, comparator);
            int[] newIndex = new int[sorted.size()];
            for (int i = 0; i < newIndex.length; i++)
                newIndex[i] = ((Integer)sorted.get(i)).intValue();
            index = newIndex;
        }
        return index;
    }

    public final Column[] getColumns() {
        return table.getColumns();
    }

    public final Object getValue(int rowIndex, Column column) {
        return table.getValue(currentIndex()[rowIndex], column);
    }

    public final boolean setValue(int rowIndex, Column column, Object value) {
        return table.setValue(currentIndex()[rowIndex], column, value);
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
        published.attach(listener);
    }

    public final void detach(Refreshable3 listener) {
        published.detach(listener);
    }

    public final boolean isActive() {
        return published.isActive();
    }
}

/*
 * On run, points the row map at the derived table's left source at the current row count, then
 * sets the right value to that count plus one; with 3 rows, this gives index 3 and value 4.
 */
package portal.publishers;

import unnamed.IntHolder;

final class RowUpdater
    implements Runnable
{
    private RowMap row;
    private DerivedTable table;

    RowUpdater(DerivedTable table, RowMap row) {
        this.table = table;
        this.row = row;
    }
    public final void run() {
        row.setRow(new IndexedRow(this.table.left, this.table.getRowCount()));
        table.right.matches(
            new IntHolder(this.table.getRowCount() + 1));
    }
}

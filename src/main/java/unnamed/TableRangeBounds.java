package unnamed;

import portal.publishers.Column;
import portal.publishers.Table;

/**
 * Bounds of a decimal column whose maximum for a row is read from a column of another table, at
 * the same row; the minimum is fixed.
 */
final class TableRangeBounds implements BoundsProvider {
    private final IntHolder minimum;
    private final Table table;
    private final Column boundColumn;

    TableRangeBounds(IntHolder minimum, Table table, Column boundColumn) {
        this.minimum = minimum;
        this.table = table;
        this.boundColumn = boundColumn;
    }

    public final IntHolder getMinimum(int row) {
        return minimum;
    }

    /** The table's value at the row; a row the table does not have is bounded by the minimum. */
    public final IntHolder getMaximum(int row) {
        if (row < 0 || row >= table.getRowCount()) {
            return minimum;
        }
        return (IntHolder) table.getValue(row, boundColumn);
    }
}

package unnamed;

import portal.publishers.Column;
import portal.publishers.RowMap;

/**
 * Bounds of a decimal column read from two other columns of the same row: the start column gives
 * the minimum and the end column the maximum.
 */
final class ColumnRangeBounds implements BoundsProvider {
    private DecimalColumnEditor owner;
    private Column endColumn;
    private Column startColumn;

    ColumnRangeBounds(DecimalColumnEditor owner, Column endColumn, Column startColumn) {
        this.owner = owner;
        this.endColumn = endColumn;
        this.startColumn = startColumn;
    }

    public final IntHolder getMinimum(int row) {
        return (IntHolder) ((RowMap) this.owner.getRows().get(row)).get(this.startColumn);
    }

    public final IntHolder getMaximum(int row) {
        return (IntHolder) ((RowMap) this.owner.getRows().get(row)).get(this.endColumn);
    }
}

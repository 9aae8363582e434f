package unnamed;

import portal.publishers.IndexedRow;

/**
 * One entry of a list made from a table: the row it stands for, shown as that row.
 */
final class RowEntryNode {
    private final IndexedRow row;

    RowEntryNode(final IndexedRow row) {
        this.row = row;
    }

    final IndexedRow getRow() {
        return row;
    }

    public String toString() {
        return String.valueOf(row);
    }
}

package unnamed;

/**
 * Places a header component over one column of the grid a column header layout follows.
 */
public final class ColumnConstraints {
    private final int column;

    private ColumnConstraints(int column) {
        this.column = column;
    }

    public static ColumnConstraints forColumn(int column) {
        return new ColumnConstraints(column);
    }

    public final int getColumn() {
        return column;
    }
}

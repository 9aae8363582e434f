package unnamed;

/**
 * Tells a spinner cell renderer which cells hold the primary value and whether a value is there
 * to show: the primary cells are those of one column.
 */
public final class CellValidator {
    private final int primaryColumn;

    public CellValidator(int primaryColumn) {
        this.primaryColumn = primaryColumn;
    }

    public final boolean isPrimaryAt(Object value, int row, int column) {
        return column == primaryColumn;
    }

    /**
     * A value is valid when there is one, that is, it is neither null nor the empty-cell marker.
     */
    public static boolean isValid(Object value) {
        return value != null && value != ViewFactory4.NO_VALUE;
    }
}

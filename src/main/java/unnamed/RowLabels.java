package unnamed;

/**
 * The labels shown in the first row of a table, one for each column that has one. NONE holds no
 * labels and also marks a cell that shows nothing.
 */
public final class RowLabels {

    public static final RowLabels NONE = new RowLabels(new String[0]);

    private final String[] labels;

    public RowLabels(String[] labels) {
        this.labels = labels.clone();
    }

    /** Whether the column has a label that is not empty. */
    public final boolean hasLabel(int column) {
        return column >= 0 && column < labels.length && labels[column] != null && labels[column].length() > 0;
    }

    /** The column's label, empty when it has none. */
    public final String getLabel(int column) {
        return hasLabel(column) ? labels[column] : "";
    }
}

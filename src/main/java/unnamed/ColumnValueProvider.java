package unnamed;

import java.util.List;

/**
 * Supplies, column by column, the value a table's first row is edited with.
 */
public class ColumnValueProvider {
    private final List values;

    public ColumnValueProvider(List values) {
        this.values = values;
    }

    /**
     * The value for the given column, or null for a column past the end of the list.
     */
    public Object valueAt(int column) {
        if (column < 0 || column >= values.size()) {
            return null;
        }
        return values.get(column);
    }
}

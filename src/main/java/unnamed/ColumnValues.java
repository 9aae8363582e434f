package unnamed;

import java.util.Collections;
import java.util.List;

import portal.publishers.Column;

/**
 * A list of values that all belong to one column, as an evaluator hands them on.
 */
public final class ColumnValues {
    private final Column column;
    private final List values;

    public ColumnValues(Column column, List values) {
        this.column = column;
        this.values = Collections.unmodifiableList(values);
    }

    public final Column getColumn() {
        return column;
    }

    public final List getValues() {
        return values;
    }

    public final String toString() {
        return column + "=" + values;
    }
}

package unnamed;

import portal.publishers.Column;
import portal.publishers.TableFilter;
import portal.publishers.ValueTable;

/**
 * Accepts the rows that hold a value in the given column; rows where the column does not apply
 * carry none.
 */
final class ColumnAppliesPredicate implements TableFilter {
    private Column column;

    ColumnAppliesPredicate(Column column) {
        this.column = column;
    }

    public final boolean applies(ValueTable row) {
        return row.getValue(this.column) != null;
    }
}

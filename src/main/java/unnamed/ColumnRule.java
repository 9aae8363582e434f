package unnamed;

import portal.publishers.AcceptAll;
import portal.publishers.Column;
import portal.publishers.RowMap;

/**
 * A synchronisation rule of a DependentTable: a changed value of the column is spread to the
 * dependent rows that the condition accepts. The one-column rule is always on and accepts every
 * row.
 */
public final class ColumnRule {
    final Column column;
    final ObjectFilter condition;
    private final boolean enabled;

    public ColumnRule(Column column) {
        this(column, new AcceptAll(), true);
    }

    public ColumnRule(Column column, ObjectFilter condition, boolean enabled) {
        this.column = column;
        this.condition = condition;
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean appliesTo(RowMap row) {
        return this.condition.applies(row);
    }
}

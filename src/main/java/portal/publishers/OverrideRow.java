/*
 * A fixed row of an OverrideTable. Columns in overriddenColumns are read and written through
 * OverrideTable's static override helpers, and every other column goes through the ordinary
 * IndexedRow path on the same table and row.
 */
package portal.publishers;

import java.util.Set;

final class OverrideRow extends IndexedRow {
    private final OverrideTable base;

    private final int rowIndex;

    private final Set overriddenColumns;

    public OverrideRow(OverrideTable base, int rowIndex, Set overriddenColumns) {
        super(base, rowIndex);
        this.base = base;
        this.rowIndex = rowIndex;
        this.overriddenColumns = overriddenColumns;
    }

    public final Object getValue(Column column) {
        Object value;
        if (overriddenColumns.contains(column)) {
            value = OverrideTable.readOverride(base, rowIndex, column, overriddenColumns);
        } else
            value = super.getValue(column);
        return value;
    }

    public final boolean setValue(Column column, Object value) {
        boolean ret;
        if (overriddenColumns.contains(column)) {
            ret = OverrideTable.writeOverride(base, rowIndex, column, value, overriddenColumns);
        } else
            ret = super.setValue(column, value);
        return ret;
    }

    public final Column[] getColumns() {
        // Columns are taken from the OverrideTable directly.
        return base.getColumns();
    }
}

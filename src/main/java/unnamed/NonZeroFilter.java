/*
 * Table filter accepting tables whose count column holds a non-zero integer, with equals and
 * hashCode delegated to ReflectionUtil.
 */
package unnamed;

/**
 * Immutable filter that applies to rows whose count column value is non-zero.
 */
final class NonZeroFilter implements Expression, portal.publishers.TableFilter {
    /**
     * Kept as state for equality and hashing; applies does not read it.
     */
    final ReportTableModel reportTableModel;

    public NonZeroFilter(ReportTableModel model) {
        reportTableModel = model;
    }

    public final boolean applies(portal.publishers.ValueTable table) {
        // The value must be an IntHolder; a null or another type throws.
        IntHolder columnValue = (IntHolder) table.getValue(syviza.definition.ObjectDefinitions.COUNT_COLUMN);
        return (columnValue.intValue() != 0);
    }

    public final boolean equals(Object o) {
        return ReflectionUtil.fieldsEqual(this, o);
    }

    public final int hashCode() {
        return ReflectionUtil.computeHashCode(this);
    }

}

package portal.publishers;

/**
 * Accepts a row when the filter accepts the row of the factory's owner table that has the same
 * instance; a row with no such counterpart is refused.
 */
final class RowIndexFilter implements TableFilter {
    private final FilterFactory factory;
    private final TableFilter filter;

    RowIndexFilter(FilterFactory factory, TableFilter filter) {
        this.factory = factory;
        this.filter = filter;
    }

    public final boolean applies(ValueTable row) {
        Table owner = factory.owner;
        Object instance = row.getValue(Table.instanceColumn);
        for (int i = 0; i < owner.getRowCount(); i++) {
            Object other = owner.getValue(i, Table.instanceColumn);
            if (other != null && other.equals(instance))
                return filter.applies(new IndexedRow(owner, i));
        }
        return false;
    }
}

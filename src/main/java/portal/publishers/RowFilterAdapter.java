package portal.publishers;

import unnamed.ObjectFilter;

/**
 * Accepts a row when the object filter accepts the row itself.
 */
final class RowFilterAdapter implements TableFilter {
    private final NullSourceFilterFactory factory;
    private final ObjectFilter filter;

    RowFilterAdapter(NullSourceFilterFactory factory, ObjectFilter filter) {
        this.factory = factory;
        this.filter = filter;
    }

    public final boolean applies(ValueTable row) {
        return filter.applies(row);
    }
}

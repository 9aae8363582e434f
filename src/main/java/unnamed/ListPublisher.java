package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts a scope to a record publisher and a published table to a list of its values.
 */
final class ListPublisher implements portal.publishers.ValueConverter {

    private Factories resolver;

    /**
     * Creates a new ListPublisher.
     */
    ListPublisher(final Factories provider) {

        resolver = provider;
    }

    /**
     * Returns the publisher for the scope if the port state of its unit allows one.
     *
     * @param source the scope we are evaluating the operation with
     * @return the publisher, or null
     */
    public final portal.publishers.PublishedValue2 convert(final Scope source) {
        // getState must not return null for the unit id.
        final PortState settings = this.resolver.getState(source.getContext().getUnitId());

        if (settings.isKnown()) {
            if (wmt.common.framework.PublishRules.isRecordType(settings.getType())) {
                return wmt.common.framework.PublishRules.createPublisher(source);
            }
        }

        // Returned when the state is unknown or not a record type.
        return null;
    }

    /**
     * Downcasts the given view to a table and creates a list out of its values
     *
     * @param view the source table to wrap
     * @return a list of the table's values
     */
    public final Object fromOperand(final portal.publishers.PublishedValue2 view) {
        // The operand must be a Table, otherwise a ClassCastException is thrown.
        final portal.publishers.Table table = (portal.publishers.Table) view;
        final List vals = new ArrayList();

        for (int i = 0; i < table.getRowCount(); i++) {
            vals.add(table.getValue(i, wmt.common.framework.PublishRules.defaultPublisher));
        }

        return vals;
    }

} // ListPublisher

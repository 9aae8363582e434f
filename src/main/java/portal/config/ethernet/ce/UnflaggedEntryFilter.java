package portal.config.ethernet.ce;

import portal.publishers.TableFilter;
import portal.publishers.ValueTable;

/**
 * Accepts only rows whose flag column is not set.
 */
final class UnflaggedEntryFilter implements TableFilter {

    public boolean applies(ValueTable view) {
        // A null flag value would throw when unboxed.
        if (!((Boolean) view.getValue(PortTables.flagColumn)).booleanValue()) {
            return true;
        }
        return false;
    }
}

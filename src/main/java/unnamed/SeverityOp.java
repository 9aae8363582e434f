package unnamed;

import portal.publishers.TableFilter;
import portal.publishers.ValueTable;

/**
 * Keeps the rows of the channel table that report a status: a row without one is not a channel
 * the terminal has.
 */
final class SeverityOp implements TableFilter {

    public final boolean applies(ValueTable row) {
        return row.getValue(syviza.definition.MibDefinitions.statusDef) != null;
    }
}

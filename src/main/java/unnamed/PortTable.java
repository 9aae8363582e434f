package unnamed;

import portal.publishers.Column;
import portal.publishers.Table;
import syviza.definition.MibDefinitions;

/**
 * The ports of a scope, one row each: the interface index (the row's instance) and the port's
 * administrative state.
 */
public final class PortTable {

    /** The interface index of the port: the instance of its row. */
    public static final Column interfaceIndex = Table.instanceColumn;

    /** The administrative state of the port. */
    public static final Column adminState = MibDefinitions.portAdminState;

    private PortTable() {
    }

    public static Table create(Scope scope) {
        return scope.queryList(MibDefinitions.portAdminState);
    }
}

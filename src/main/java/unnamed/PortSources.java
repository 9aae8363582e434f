package unnamed;

import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;

/**
 * The port values that a module panel shows for its unit.
 */
final class PortSources {

    private PortSources() {
    }

    /** The label of the unit's port, read from the unit's context. */
    static ValueSource2 forContext(Scope scope) {
        return scope.queryFirst(MibDefinitions.PORT_LABEL);
    }
}

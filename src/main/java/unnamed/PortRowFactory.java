package unnamed;

import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;

/**
 * Gives a service panel the tributary capability of a scope's ports: the capability type that
 * the scope's tributary configuration reports.
 */
final class PortRowFactory implements ModelProvider {

    /** The panel is accepted but not kept. */
    PortRowFactory(ServicePanel panel) {
    }

    public final ValueSource2 provideModel(Scope scope) {
        return scope.queryFirst(MibDefinitions.tribConfigCapabilityType);
    }
}

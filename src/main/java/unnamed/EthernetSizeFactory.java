package unnamed;

import portal.publishers.Operation;

/**
 * Builds, for a scope, the operator between the per-channel sizes and the ethernet slot
 * definitions, both taken from the scope's sensor publisher set.
 */
final class EthernetSizeFactory implements BridgeFactory {

    public final Operation create(Scope scope) {
        SensorPublisherSet set = SensorPublisherSet.create(scope);
        return new EthernetSizeOperator(set.getOutputs(), set.getAverageStream());
    }
}

/*
 * Builds a new DeltaOperator for the given scope on each create call.
 */
package unnamed;

import portal.publishers.Operation;

final class DeltaOperatorFactory implements ServiceFactory, BridgeFactory {
    public final Operation create(Scope _class) {
        return new DeltaOperator(_class);
    }
}

/*
 * Builds an OperationPlanner for a scope. It creates the fk source, the primary source, the signal
 * and the secondary source from that scope in this order, then passes them in.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.ValueSource2;

final class OperationPlannerFactory implements BridgeFactory {
    public final Operation create(Scope scope) {
        ValueSource2 fkSource = OperationPlanner.fetchFk(scope);
        ValueSource2 primary = OperationPlanner.buildPrimary(scope);
        SignalSource signal = SignalSource.create(scope);
        ValueSource2 secondary = OperationPlanner.buildSecondary(scope);
        return new OperationPlanner(fkSource,primary,signal,secondary);
    }
}

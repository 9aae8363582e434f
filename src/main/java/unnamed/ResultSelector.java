/*
 * Evaluator that picks the strategy for a target context. A slot gets a strategy chosen from its
 * own port state. A protection target with protection enabled gets one chosen from its second
 * key's state, in a scope switched to that key. Anything else gets the default strategy.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.Strategy;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.framework.UnitType;

final class ResultSelector implements Evaluator2 {
    private ContextId target;
    private Scope context;
    private Factories connections;
    private SlotProtectionManager hostLister;

    ResultSelector(ContextId target, Scope context, Factories connections, SlotProtectionManager hostLister) {
        this.target = target;
        this.context = context;
        this.connections = connections;
        this.hostLister = hostLister;
    }

    /**
     * An unavailable port gets the default strategy before its unit type is read. Scoped unit
     * types are checked first, so the ALTERNATE test only sees unit types that are not scoped.
     */
    private static Strategy selectFor(Scope context, Factories connections, ContextId ctx) {
        PortState state = connections.getState(ctx);
        if (!state.isAvailable()) {
            return new DefaultStrategy();
        }
        if (state.getUnitType().isScoped()) {
            return new ScopedStrategy(context);
        }
        if (UnitType.ALTERNATE.equals(state.getUnitType())) {
            return new AlternateStrategy();
        }
        return new DefaultStrategy();
    }

    public final Object evaluate(ValueSource2[] sources) {
        if (this.target.isSlot()) {
            return selectFor(this.context, this.connections, this.target);
        }
        // A protection target whose protection is not enabled falls through to the default
        // strategy.
        if (this.target.isProt()) {
            ProtectionInfo info = this.hostLister.getProtectionInfo2(this.target);
            if (info.isEnabled()) {
                ContextId second = info.getSecondKey();
                return selectFor(this.context.withFramework(second), this.connections, second);
            }
        }
        return new DefaultStrategy();
    }
}

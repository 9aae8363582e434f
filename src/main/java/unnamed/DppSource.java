package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;

/**
 * The DPP port set of a terminal: the strategy key of the terminal's slots, worked out through the
 * given unit-type factories. With limited set, the shared port count is capped by what the remote
 * binding sets leave free.
 */
final class DppSource implements Operation {
    private final StrategyKeyOperator strategy;

    DppSource(Scope scope, Factories factories, SlotProtectionManager manager, Map unitFactories, boolean limited) {
        strategy = new StrategyKeyOperator(scope, factories, manager, new BindingSetFilter(unitFactories, limited));
    }

    public final PublishedValue2[] getOperands() {
        return strategy.getOperands();
    }

    public final void inverse(Object value) {
        strategy.inverse(value);
    }

    /**
     * The port set is a map by channel, so an empty key's empty list stands as the empty map. A
     * protection's DPP ports are its units' own, reached through their slots: it has none of its
     * own (its result, ResultOperation, is sized by this very set, createRingMaxSize).
     */
    public final Object operate() {
        Object source = strategy.operate();
        return source instanceof ListDescriptor || source instanceof ResultOperation ? new ConstantOperand(new HashMap()) : source;
    }
}

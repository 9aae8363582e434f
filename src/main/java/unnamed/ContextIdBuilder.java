package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import portal.publishers.Evaluator2;
import portal.publishers.MutableTable;
import portal.publishers.ValueSource2;
import wmt.common.framework.InterfaceType;

/**
 * Lists the contexts that circuits of one interface type end at, each once, in the order they
 * first appear in the circuit table; TDM counts as the combined Ethernet and TDM type.
 */
final class ContextIdBuilder implements Evaluator2 {
    private final MutableTable circuits;
    private final InterfaceType type;

    ContextIdBuilder(MutableTable circuits, InterfaceType type) {
        this.circuits = circuits;
        this.type = CircuitBuilder.normalizeType(type);
    }

    public final Object evaluate(ValueSource2[] sources) {
        Set contexts = new LinkedHashSet();
        for (int row = 0; row < circuits.getRowCount(); row++) {
            PublisherPair[] pairs = CircuitBuilder.endpoints;
            for (int i = 0; i < pairs.length; i++) {
                CircuitKey key = (CircuitKey) circuits.getValue(row, pairs[i].first);
                if (key != null && CircuitBuilder.normalizeType(key.getCircuitType()) == type) {
                    contexts.add(key.getContextId());
                }
            }
        }
        return new ArrayList(contexts);
    }
}

package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.MutableTable;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;

/**
 * The port context each circuit end sits on: an ODU end counts on the slot it hangs off, a sided
 * context on the context without its side, and any other context on itself.
 */
final class PortSource {
    private PortSource() {
    }

    static ValueSource2 create(Scope scope) {
        MutableTable circuits = ContextFactory.createSession(scope);
        return new FunctionPublisher(new PortFunction(circuits), circuits);
    }

    /** The port context of one end context. */
    static ContextId portOf(ContextId end) {
        ContextId slot = end.toSlot();
        if (slot != null) {
            return slot;
        }
        return end.hasSide() ? end.withoutSide() : end;
    }

    /** Maps every end context of the circuit rows to its port context. */
    private static final class PortFunction implements Evaluator2 {
        private final MutableTable circuits;

        PortFunction(MutableTable circuits) {
            this.circuits = circuits;
        }

        public final Object evaluate(ValueSource2[] sources) {
            Map result = new HashMap();
            PublisherTriple[] bindings = ContextFactory.contextBindings;
            for (int row = 0; row < circuits.getRowCount(); row++) {
                for (int k = 0; k < bindings.length; k++) {
                    Object end = circuits.getValue(row, bindings[k].secondary);
                    if (end instanceof ContextId && end != ContextId.invalid) {
                        result.put(end, portOf((ContextId) end));
                    }
                }
            }
            return result;
        }
    }
}

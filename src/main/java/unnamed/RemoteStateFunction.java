package unnamed;

import portal.publishers.ConstantValue;
import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Whether the far end of the circuit shown in a circuit table is synchronised: true while the
 * synchronisation source holds a channel size other than its zero fallback.
 */
final class RemoteStateFunction implements Evaluator2 {
    private final ValueSource2 synch;

    RemoteStateFunction(CircuitTableView view, CircuitKey key, ValueSource2 synch) {
        this.synch = synch;
    }

    public final Object evaluate(ValueSource2[] sources) {
        Object size = synch.getValue();
        return Boolean.valueOf(size != null && !size.equals(ConstantValue.ZERO.getValue()));
    }
}

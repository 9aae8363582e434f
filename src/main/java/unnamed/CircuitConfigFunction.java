package unnamed;

import java.util.Collection;

import portal.publishers.ValueSource2;

/**
 * Whether a circuit configuration edit is open: the edit status and the edit session are both set
 * (non-zero) and the circuit list holds circuits to edit. Reads its three sources directly.
 */
final class CircuitConfigFunction implements portal.publishers.Evaluator2 {
    private final ValueSource2 status;
    private final ValueSource2 session;
    private final ValueSource2 circuits;

    CircuitConfigFunction(ValueSource2 status, ValueSource2 session, ValueSource2 circuits) {
        this.status = status;
        this.session = session;
        this.circuits = circuits;
    }

    private static boolean isSet(Object value) {
        return value instanceof Number && ((Number) value).intValue() != 0;
    }

    public final Object evaluate(ValueSource2[] values) {
        Object list = circuits.getValue();
        boolean open = isSet(status.getValue()) && isSet(session.getValue())
                && list instanceof Collection && !((Collection) list).isEmpty();
        return Boolean.valueOf(open);
    }
}

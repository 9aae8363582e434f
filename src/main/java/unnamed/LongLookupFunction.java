package unnamed;

import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Looks a circuit up in the spare capacities of a mapping, counted as a long; a circuit that is
 * not there, or a mapping not yet read, has no spare capacity.
 */
final class LongLookupFunction implements Evaluator2 {

    private final CircuitKey key;

    private final Mapping mapping;

    LongLookupFunction(ConnectableTablePanel panel, CircuitKey key, Mapping mapping) {
        this.key = key;
        this.mapping = mapping;
    }

    public final Object evaluate(ValueSource2[] sources) {
        Map spare = (Map) mapping.getSpareSource().getValue();
        Object value = spare == null ? null : spare.get(key);
        return value == null ? new Long(0L) : value;
    }
}

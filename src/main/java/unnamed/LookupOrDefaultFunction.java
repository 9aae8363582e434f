package unnamed;

import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Looks a circuit up in the upstream capacities of a mapping; a circuit that is not there, or a
 * mapping not yet read, has none.
 */
final class LookupOrDefaultFunction implements Evaluator2 {

    private final Mapping mapping;

    private final CircuitKey key;

    LookupOrDefaultFunction(ConnectableTablePanel panel, Mapping mapping, CircuitKey key) {
        this.mapping = mapping;
        this.key = key;
    }

    public final Object evaluate(ValueSource2[] sources) {
        Map upstream = (Map) mapping.getUpstreamSource().getValue();
        Object value = upstream == null ? null : upstream.get(key);
        return value == null ? IntHolder.ZERO : value;
    }
}

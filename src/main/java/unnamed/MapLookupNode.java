package unnamed;

import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Looks a key up in the map that a source publishes: the key is the current value of a key
 * source, or the key object itself. A missing map or key gives the fallback.
 */
final class MapLookupNode implements Evaluator2 {

    private final ValueSource2 mapSource;

    private final Object fallback;

    private final Object key;

    MapLookupNode(ValueSource2 mapSource, Object fallback, Object key) {
        this.mapSource = mapSource;
        this.fallback = fallback;
        this.key = key;
    }

    public final Object evaluate(ValueSource2[] sources) {
        Map map = (Map) mapSource.getValue();
        Object lookupKey = key instanceof ValueSource2 ? ((ValueSource2) key).getValue() : key;
        if (map == null) {
            return fallback;
        }
        Object value = map.get(lookupKey);
        return value == null ? fallback : value;
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Publishes the values that a source holds as a list: the values of a map, the elements of a
 * collection, or an empty list when the source has no value.
 */
final class MapListEvaluator implements Evaluator2 {

    private final ValueSource2 source;

    MapListEvaluator(ValueSource2 source) {
        this.source = source;
    }

    public final Object evaluate(ValueSource2[] inputs) {
        Object value = source.getValue();
        if (value instanceof Map) {
            return new ArrayList(((Map) value).values());
        }
        if (value instanceof Collection) {
            return new ArrayList((Collection) value);
        }
        return Collections.EMPTY_LIST;
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Wraps the list a filter publishes as a read-only copy, so the filter's users cannot change
 * it; no value yet gives an empty list.
 */
final class WrapFilterFunction implements Evaluator2 {

    private final ValueSource2 source;

    WrapFilterFunction(ValueSource2 source) {
        this.source = source;
    }

    public final Object evaluate(ValueSource2[] sources) {
        Object value = source.getValue();
        if (value == null) {
            return Collections.EMPTY_LIST;
        }
        List copy = new ArrayList((Collection)value);
        return Collections.unmodifiableList(copy);
    }
}

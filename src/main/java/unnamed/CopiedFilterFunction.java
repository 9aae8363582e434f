package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Publishes a fresh copy of the filter's list, which its users may change without touching the
 * source; no value yet gives an empty list.
 */
final class CopiedFilterFunction implements Evaluator2 {

    private final ValueSource2 source;

    CopiedFilterFunction(ValueSource2 source) {
        this.source = source;
    }

    public final Object evaluate(ValueSource2[] sources) {
        Object value = source.getValue();
        if (value == null) {
            return new ArrayList();
        }
        return new ArrayList((Collection) value);
    }
}

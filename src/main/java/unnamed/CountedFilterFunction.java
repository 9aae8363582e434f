package unnamed;

import java.util.Collection;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Publishes how many items the filter's list holds; no value yet counts as none.
 */
final class CountedFilterFunction implements Evaluator2 {

    private final ValueSource2 source;

    CountedFilterFunction(ValueSource2 source) {
        this.source = source;
    }

    public final Object evaluate(ValueSource2[] sources) {
        Object value = source.getValue();
        if (value == null) {
            return new IntHolder(0);
        }
        return new IntHolder(((Collection) value).size());
    }
}

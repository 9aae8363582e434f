package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Joins two flags: TRUE only while both sources hold TRUE; a source with no value yet gives FALSE.
 */
final class AndFilterFunction implements Evaluator2 {
    private final ValueSource2 first;
    private final ValueSource2 second;

    AndFilterFunction(ValueSource2 first, ValueSource2 second) {
        this.first = first;
        this.second = second;
    }

    public final Object evaluate(ValueSource2[] sources) {
        return Boolean.valueOf(Boolean.TRUE.equals(first.getValue()) && Boolean.TRUE.equals(second.getValue()));
    }
}

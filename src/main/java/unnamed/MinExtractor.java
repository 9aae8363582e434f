package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Takes the lower end of a range value, as a number the widgets read; a missing range gives null.
 */
final class MinExtractor implements Evaluator2 {
    private final ValueSource2 range;

    MinExtractor(ValueSource2 range) {
        this.range = range;
    }

    public final Object evaluate(ValueSource2[] sources) {
        RangeValue value = (RangeValue) range.getValue();
        return value == null ? null : new IntHolder(value.getMin());
    }
}

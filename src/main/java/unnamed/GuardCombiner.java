package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;

/**
 * A guard that holds true only while the first source has a value and the second holds true.
 */
final class GuardCombiner implements Evaluator2 {

    private GuardCombiner() {
    }

    static ValueSource2 combine(ValueSource2 present, ValueSource2 flag) {
        return new FunctionPublisher(new GuardCombiner(), present, flag);
    }

    public final Object evaluate(ValueSource2[] sources) {
        return CalendarFormatter.toBoolean(sources[0].hasValue() && Boolean.TRUE.equals(sources[1].getValue()));
    }
}

/*
 * Evaluator yielding the logical OR of two boolean sources fixed at construction; the args passed
 * to evaluate are ignored.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class OrPublisher implements Evaluator2 {

    OrPublisher(final ValueSource2 source1,
            final ValueSource2 source2) {
        first = source1;
        second = source2;
    }


    @Override
    public final Object evaluate(final ValueSource2[] args) {
        // Short-circuit OR: when the first source is true the second is not read, and a null from
        // any source that is read throws NullPointerException on unboxing.
        return CalendarFormatter.toBoolean(((Boolean) first.getValue()).booleanValue()
                || ((Boolean) second.getValue()).booleanValue());
    }

    private ValueSource2 first;
    private ValueSource2 second;
}

/*
 * Evaluator that gives true when the collection held by its source has any element and false when
 * it is empty, with the result converted through CalendarFormatter.toBoolean.
 */
package unnamed;

import java.util.Collection;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class NotEmptyEvaluator implements Evaluator2 {
    private ValueSource2 source;

    NotEmptyEvaluator(ValueSource2 source) {
        this.source = source;
    }

    public final Object evaluate(ValueSource2[] sources) {
        return CalendarFormatter.toBoolean(!((Collection) this.source.getValue()).isEmpty());
    }
}

/*
 * Combines two Boolean sources into one Boolean that is true only when both are true; both must
 * hold non-null Booleans, and the panel argument is ignored.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class AndFunction implements Evaluator2 {
    AndFunction(ConfigPanel panel) {
    }

    public final Object evaluate(ValueSource2[] sources) {
        return CalendarFormatter.toBoolean(((Boolean) sources[0].getValue()).booleanValue() & ((Boolean) sources[1].getValue()).booleanValue());
    }
}

package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Whether the DPP channel's mode value (the only source) is switched on: a value has arrived and
 * it is not zero.
 */
final class ModeCheckFunction implements Evaluator2 {

    public final Object evaluate(ValueSource2[] sources) {
        Object value = sources[0].getValue();
        if (value instanceof Number) {
            return CalendarFormatter.toBoolean(((Number) value).intValue() != 0);
        }
        if (value instanceof Boolean) {
            return value;
        }
        return CalendarFormatter.toBoolean(value != null);
    }
}

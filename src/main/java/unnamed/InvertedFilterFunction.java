package unnamed;

import java.util.Collection;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Publishes the opposite of what a filter publishes: the negation of a flag, or whether a list
 * holds nothing. No value yet gives false.
 */
final class InvertedFilterFunction implements Evaluator2 {

    private final ValueSource2 source;

    InvertedFilterFunction(ValueSource2 source) {
        this.source = source;
    }

    public final Object evaluate(ValueSource2[] sources) {
        Object value = source.getValue();
        if (value instanceof Boolean) {
            return CalendarFormatter.toBoolean(!((Boolean) value).booleanValue());
        }
        if (value instanceof Collection) {
            return CalendarFormatter.toBoolean(((Collection) value).isEmpty());
        }
        return Boolean.FALSE;
    }
}

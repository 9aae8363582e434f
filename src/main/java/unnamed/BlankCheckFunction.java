/*
 * Evaluates to a Boolean that is true when the wrapped source holds a String with non-whitespace
 * text, and false for null or whitespace; the sources argument is not read.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class BlankCheckFunction implements Evaluator2 {

    private ValueSource2 source;

    BlankCheckFunction(ValueSource2 valuesource) {
        source = valuesource;
    }

    public final Object evaluate(ValueSource2 sources[])
    {
        return CalendarFormatter.toBoolean(
                !StringUtils2.isBlank((String)source.getValue()));
    }
}

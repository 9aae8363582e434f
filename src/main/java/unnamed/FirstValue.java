/*
 * Evaluates to the first element of the list held by its source, or null when that list is empty.
 * firstOf wraps a source in a FunctionPublisher driven by a LongFormatFunction.
 */
package unnamed;

import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;

public class FirstValue implements Evaluator2 {
    private ValueSource2 source;

    FirstValue(ValueSource2 source) {
        this.source = source;
    }

    public final Object evaluate(ValueSource2[] inputs) {
        return ((List) this.source.getValue()).size() > 0 ? ((List) this.source.getValue()).get(0) : null;
    }

    public FirstValue() {
    }

    public static ValueSource2 firstOf(ValueSource2 source) {
        return new FunctionPublisher(new LongFormatFunction(source), source);
    }
}

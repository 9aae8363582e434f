package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Passes a source's value on only while a mode flag is in the wanted state; otherwise there is no
 * value.
 */
final class ToggleOperation implements Evaluator2 {
    private final ValueSource2 flag;
    private final boolean wanted;
    private final ValueSource2 source;

    ToggleOperation(ValueSource2 flag, boolean wanted, ValueSource2 source) {
        this.flag = flag;
        this.wanted = wanted;
        this.source = source;
    }

    public final Object evaluate(ValueSource2[] sources) {
        boolean on = flag.hasValue() && Boolean.TRUE.equals(flag.getValue());
        if (on != wanted || !source.hasValue()) {
            return null;
        }
        return source.getValue();
    }
}

package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Gives the context id of the context source that the source holds.
 */
final class ContextIdFunction implements Evaluator2 {
    private final ValueSource2 source;

    ContextIdFunction(ValueSource2 source) {
        this.source = source;
    }

    public final Object evaluate(ValueSource2[] sources) {
        return ((ContextSource) source.getValue()).getContextId();
    }
}

package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Rolls the known components up into the detailed entry list: each component, then its ODUs
 * (both sides where it has them).
 */
final class ContextSourceFunction implements Evaluator2 {

    private final Scope context;

    private final Factories source;

    ContextSourceFunction(Scope context, Factories source) {
        this.context = context;
        this.source = source;
    }

    public final Object evaluate(ValueSource2[] sources) {
        return source.buildDetailedEntries();
    }
}

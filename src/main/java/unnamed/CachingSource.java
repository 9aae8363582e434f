package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;

/**
 * Publishes what its source publishes, and keeps the last value the source had while it has
 * none, for example while a lazy chain is loaded again.
 */
final class CachingSource implements Evaluator2 {

    private final ValueSource2 source;

    private Object last;

    private CachingSource(ValueSource2 source) {
        this.source = source;
    }

    static ValueSource2 create(ValueSource2 source) {
        return new FunctionPublisher(new CachingSource(source), source);
    }

    public final Object evaluate(ValueSource2[] sources) {
        if (source.hasValue()) {
            last = source.getValue();
        }
        return last;
    }
}

/*
 * Evaluator that ignores its argument array and, on each call, wraps the captured source's current
 * value, cast to ConnectableIndex, in a new Publisher.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class DdFactory implements Evaluator2 {
    private ValueSource2 source;

    DdFactory(ValueSource2 source) { this.source = source; }

    @Override
    public final Object evaluate(ValueSource2[] aPublisher) {
        return new Publisher((ConnectableIndex)this.source.getValue());
    }
}

/*
 * Evaluator that returns the type of the TypeEntry held by its source, ignoring the sources array
 * passed in.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class TypeCalculator
implements Evaluator2 {
    private ValueSource2 source;

    TypeCalculator(ValueSource2 source) {
        this.source = source;
    }

    @Override
    public final Object evaluate(ValueSource2[] sources) {
        return ((TypeEntry)this.source.getValue()).getType();
    }
}

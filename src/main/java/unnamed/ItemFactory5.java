/*
 * Evaluator that ignores its child sources and wraps the table it was given in a new
 * TableValueSource on each evaluation.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.MutableTable;
import portal.publishers.ValueSource2;

final class ItemFactory5 implements Evaluator2 {
    private MutableTable source;

    ItemFactory5(MutableTable source) {
        this.source = source;
    }

    public final Object evaluate(ValueSource2[] children) {
        return new TableValueSource(source);
    }
}

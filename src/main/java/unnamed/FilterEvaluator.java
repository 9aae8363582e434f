/*
 * Evaluator that maps the list held by its source through an enum table filter, using
 * Filters.mapIndexesWithFallback, and ignores the sources passed to evaluate.
 */
package unnamed;

import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class FilterEvaluator implements Evaluator2 {
    private ValueSource2 source;
    private EnumTable filter;

    FilterEvaluator(ValueSource2 source, EnumTable filter) {
        this.source = source;
        this.filter = filter;
    }

    public final Object evaluate(ValueSource2[] sources) {
        return Filters.mapIndexesWithFallback((List) this.source.getValue(), this.filter);
    }
}

package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Simple implementation of an Evaluator2 interface that extracts and returns
 * the minimum range integer value out of an associated ValueSource as an
 * IntHolder.
 *
 * @see Evaluator2
 * @see ValueSource2
 * @see IntHolder
 *
 */
final class MinValueFunction implements Evaluator2 {
    private ValueSource2 source;


    MinValueFunction(ValueSource2 rangeSource) {
        this.source = rangeSource;
    }

    /**
     * The range source must hold a DecimalRange, and it must not be null.
     */
    public final Object evaluate(ValueSource2[] operands) {
        DecimalRange range = (DecimalRange)this.source.getValue();
        return new IntHolder(range._min);
    }


}

package portal.publishers;

import unnamed.IntHolder;

/**
 * Divides the first number by the second in whole numbers, dropping the remainder; for instance
 * seconds by 86400 gives whole days.
 */
public final class IntDivideFunction implements Evaluator2 {
    public final Object evaluate(ValueSource2[] sources) {
        long dividend = ((Number) sources[0].getValue()).longValue();
        long divisor = ((Number) sources[1].getValue()).longValue();
        return new IntHolder(dividend / divisor);
    }
}

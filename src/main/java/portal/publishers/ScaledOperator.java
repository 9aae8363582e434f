/*
 * Operation that shows its operand divided by a factor, rounded half up to the given scale, and
 * writes back by multiplying by the factor. E.g. with factor 10 and scale 1, a stored 125 reads as
 * 12.5, and writing 12.5 stores 125.
 */
package portal.publishers;

import java.math.BigDecimal;

import unnamed.IntHolder;

final class ScaledOperator implements Operation {
    private ValueSource2 operand;
    private IntHolder factor;
    private int scale;

    ScaledOperator(ValueSource2 operand0, IntHolder factor0, int scale0) {
        operand = operand0;
        factor = factor0;
        scale = scale0;
    }

    public final PublishedValue2[] getOperands() {
        return new PublishedValue2[] {
                operand
            };
    }

    public final void inverse(Object o) {
        IntHolder holder = (IntHolder)o;
        operand.matches(holder.multiply(factor));
    }

    public final Object operate() {
        IntHolder holder = (IntHolder)operand.getValue();
        return holder.divide(factor, scale, BigDecimal.ROUND_HALF_UP);
    }
}

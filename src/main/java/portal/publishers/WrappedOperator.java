/*
 * Value-set operand for a context that passes its single source through unchanged: operate reads
 * the source's current value, and inverse writes a value straight back to it. The context goes to
 * the ValueSetOperand base.
 */
package portal.publishers;

import unnamed.ValueSetOperand;
import wmt.common.framework.ContextId;

final class WrappedOperator extends ValueSetOperand {
    private final ValueSource2 operand;

    public WrappedOperator(ContextId context, ValueSource2 operand0) {
        super(context);
        operand = operand0;
    }

    public final PublishedValue2[] getOperands() {
        return (new PublishedValue2[] {
                    operand
                });
    }

    public final Object operate() {
        return operand.getValue();
    }

    public final void inverse(Object o) {
        operand.matches(o);
    }
}

/*
 * Exposes the x part of a Pair-valued source as a value of its own. Writing a new x keeps the
 * current y and replaces the whole pair in the source.
 */
package unnamed;

import portal.publishers.InvertibleOperation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

final class FirstOperandInverter implements InvertibleOperation {
    private ValueSource2 operand;

    FirstOperandInverter(ValueSource2 valueSource) {
        this.operand = valueSource;
    }

    public final PublishedValue2[] getOperands() {
        return new PublishedValue2[]{this.operand};
    }

    /**
     * The current y is read just before writing, so a y that changed earlier is preserved. For a
     * source holding (1, 5), inverse(9) writes (9, 5).
     */
    public final void inverse(Object desired) {
        Pair operandPair = (Pair) this.operand.getValue();
        this.operand.matches(Pair.create(desired, operandPair._y));
    }

    public final Object operate() {
        Pair p = (Pair) this.operand.getValue();
        return p._x;
    }
}

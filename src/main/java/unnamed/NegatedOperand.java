/*
 * Provides a two-way negation over a source holding an IntHolder. operate returns the negated
 * current value, and inverse writes the negation of a given value back to the source.
 */
package unnamed;

import portal.publishers.InvertibleOperation;
import portal.publishers.OperationScalar;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

public final class NegatedOperand implements InvertibleOperation {
    private final ValueSource2 source;

    private NegatedOperand(ValueSource2 source) {
        this.source = source;
    }

    public final PublishedValue2[] getOperands() {
        return new PublishedValue2[] { source };
    }

    /**
     * Instances are made only here, wrapped in an OperationScalar that drives operate and inverse.
     */
    public final static ValueSource2 negated(ValueSource2 source) {
        return new OperationScalar(new NegatedOperand(source));
    }

    /**
     * The source value must be an IntHolder, or the cast throws ClassCastException.
     */
    public final Object operate() {
        return ((IntHolder) source.getValue()).negate();
    }

    public final void inverse(Object value) {
        final IntHolder invert = (IntHolder) value;
        source.matches(invert.negate());
    }
}

package portal.publishers;

import java.math.BigDecimal;

import unnamed.IntHolder;

/**
 * A simple scaling function that multiplies by a constant; its inverse
 * divides by the constant.
 */
final class ScaledOperation implements Operation {
	private ValueSource2 source;
	private IntHolder factor;

	ScaledOperation(ValueSource2 operand, IntHolder scale) {
		source = operand;
		factor = scale;
	}
	public final PublishedValue2[] getOperands() {
		return new PublishedValue2[] { source };
	}
	/**
	 * Divide the given value by the constant given in the ctor. Set the result
	 * as the single operand.
	 */
	public final void inverse(Object value) {
		final IntHolder edited = (IntHolder)value;
		// An edited value not a multiple of the factor does not
		// round-trip exactly.
		source.matches(edited.divide(factor, BigDecimal.ROUND_UP));
	}
	/**
	 * Multiply the operand by the constant.
	 */
	public final Object operate() {
		// Both operand and result must be IntHolder values.
		return ((IntHolder)source.getValue()).multiply(factor);
	}
}

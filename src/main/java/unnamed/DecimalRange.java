/*
 * Holds a minimum and maximum `BigDecimal` and derives new ranges from them: `join` intersects two
 * ranges and `narrow` pulls both ends inward. It formats the bounds in several display forms.
 * Static helpers turn a source of ranges into publishers of its maximum or minimum.
 */
package unnamed;

import java.math.BigDecimal;
import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;

/**
 * A range between two decimal values.
 */
public final class DecimalRange implements Range, Expression {
	final BigDecimal _min;

	final BigDecimal _max;

	public DecimalRange(final BigDecimal min, final BigDecimal max) {
		super();
		this._min = min;
		this._max = max;
	}

	public final DecimalRange join(final DecimalRange right) {
		// Takes the larger minimum and the smaller maximum: [1, 10] joined with [3, 20] gives [3,
		// 10]. Disjoint ranges give min greater than max.
		return new DecimalRange(this._min.max(right._min), this._max.min(right._max));
	}

	public final boolean equals(final Object obj) {
		// The superclass is `Object`, so two ranges are equal only when they are the same
		// instance.
		return super.equals(obj);
	}

	public final BigDecimal getMin() {
		return this._min;
	}

	public final BigDecimal getMax() {
		return this._max;
	}

	public final DecimalRange narrow(final BigDecimal amount) {
		// Narrowing [0, 10] by 2 gives [2, 8]; an amount over half the width leaves min above max.
		return new DecimalRange(this._min.add(amount), this._max.subtract(amount));
	}

	public final String toString() {
		StringBuffer str;
		(str = new StringBuffer()).append("[").append(this._min).append(LocalizedText.toPadded.join(new String[0])).append(" ").append(
				this._max).append("]");
		return str.toString();
	}

	public static ValueSource2 createMax(final ValueSource2 range) {
		// The publisher is built over `range` as its input, so it is recomputed from that source.
		return new FunctionPublisher(new MaxValueFunction(range), range);
	}

	public static ValueSource2 createMin(final ValueSource2 range) {
		return new FunctionPublisher(new MinValueFunction(range), range);
	}

	public final Object[] getChildren() {
		// Children are the field values read by reflection, here the two bounds.
		return ReflectionUtil.getFieldValues(this);
	}

	public final String getDescription() {
		StringBuffer str;
		(str = new StringBuffer()).append("(").append(this._min).append(",").append(this._max).append(")");
		return str.toString();
	}

	public final String getDisplayString() {
		StringBuffer str;
		(str = new StringBuffer()).append(this._min).append(LocalizedText.toPadded.join(new String[0])).append(" ").append(this._max);
		return str.toString();
	}

	public final String get2LineDisplayString() {
		StringBuffer str;
		(str = new StringBuffer()).append(this._min).append(" to\n").append(this._max);
		return str.toString();
	}
}

package unnamed;

import java.math.BigDecimal;

import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;

/**
 * An immutable min/max range of decimal values.
 */
public final class RangeValue implements Expression
{
	/**
	 * Either end may be null. Equality allows that, but expandTo, subtract and toString call
	 * methods on the ends and fail on null.
	 */
	private final BigDecimal _min;
	private final BigDecimal _max;

	/**
	 * Constructor for creating an immutable range value object.
	 *
	 * @param min Min value
	 * @param max Max value
	 */
	public RangeValue(BigDecimal min, BigDecimal max)
	{
		_min = min;
		_max = max;
	}

	public RangeValue(RangeValue aValue)
	{
		this(aValue._min, aValue._max);
	}

	/**
	 * Returns a min value.
	 *
	 * @return Returns the min.
	 */
	public BigDecimal getMin()
	{
		return _min;
	}

	/**
	 * Returns a max value.
	 *
	 * @return Returns the max.
	 */
	public BigDecimal getMax()
	{
		return _max;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object aRV)
	{
		if(!(aRV instanceof RangeValue))
			return false;
		RangeValue another = (RangeValue)aRV;
		// Values are compared with compareTo, so 1.0 and 1.00 count as equal even though
		// BigDecimal.equals would say they differ.
		return compareVal(getMin(), another.getMin()) && compareVal(getMax(), another.getMax());
	}

	private boolean compareVal(BigDecimal val1, BigDecimal val2)
	{
		if(val1 == null || val2 == null)
			return val1 == val2;
		return val1.compareTo(val2) == 0;
	}

	/**
	 * Creates a new RangeValue object with min and max extended as needed
	 * to cover the specified range too.
	 * @param aValue Range to extend over.
	 * @return A new range value.
	 */
	public RangeValue expandTo(RangeValue aValue)
	{
		// Expanding [2,5] by [1,3] gives [1,5].
		return new RangeValue(getMin().min(aValue.getMin()), getMax().max(aValue.getMax()));
	}

	public String toString()
	{
		return new StringBuffer().append(getMin())
				.append(LocalizedText.toPadded.join(new String[0])).append(" ").append(getMax()).toString();
	}

	/**
	 * Returns a new range value with the given correction 'substracted' from each.
	 * @param aCorrection A correction value.
	 * @return A new range value.
	 */
	public RangeValue subtract(BigDecimal aCorrection)
	{
		// Subtracting 1 from [2,5] gives [1,4].
		return new RangeValue(getMin().subtract(aCorrection), getMax().subtract(aCorrection));
	}

	/**
	 * Returns a new range value with only the max value adjusted by
	 * given correction value.
	 * @param aCorrection A correction value.
	 * @return A new range value.
	 */
	public RangeValue subtractMax(BigDecimal aCorrection)
	{
		return new RangeValue(getMin(), getMax().subtract(aCorrection));
	}

	/**
	 * Replaces a negative input value with zero.
	 * @param aBigDecimal
	 * @return Zero for a negative input, otherwise the input.
	 */
	public BigDecimal ensurePositive(BigDecimal aBigDecimal)
	{
		int sign = aBigDecimal.signum();
		// Subtracting a value from itself gives zero at that value's scale, so -1.50 becomes 0.00.
		return sign == -1 ? aBigDecimal.subtract(aBigDecimal) : aBigDecimal;
	}

	/**
	 * The hash is built from the ends with trailing zeros stripped, so it agrees with the
	 * compareTo-based equality for values like 1.0 and 1.00.
	 */
	public int hashCode()
	{
		return 31 * hashVal(_min) + hashVal(_max);
	}

	private static int hashVal(BigDecimal val)
	{
		if(val == null || val.signum() == 0)
			return 0;
		return val.stripTrailingZeros().hashCode();
	}

	public static ValueSource2 getMin(ValueSource2 aRangeValue)
	{
		return new FunctionPublisher(new MinExtractor(aRangeValue), aRangeValue);
	}

	public static ValueSource2 getMax(ValueSource2 aRangeValue)
	{
		return new FunctionPublisher(new MaxExtractor(aRangeValue), aRangeValue);
	}
}

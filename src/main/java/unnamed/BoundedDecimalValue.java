/*
 * Holds a decimal value between a minimum and a maximum, on top of QuantizedDecimal. In stepped
 * mode, bounds and values snap to whole steps of the resolution counted from the minimum.
 * Otherwise bounds go through the parent's roundValue, the minimum with direction 0 and the
 * maximum with 1. setMin and setMax pull the other bound and the value into range and notify
 * listeners on a change. setValue puts the old value back and throws when the new one falls
 * outside the range.
 */
package unnamed;

import java.math.BigDecimal;

public final class BoundedDecimalValue extends QuantizedDecimal
{
	private final boolean stepped;

	public BoundedDecimalValue(BigDecimal min, BigDecimal max, BigDecimal value, int decimalPlaces, boolean quantized, boolean stepped)
	{
		this.stepped = stepped;

		if (min.compareTo(max) > 0)
		{
			throw new IllegalArgumentException("minimum > maximum");
		}
		
		// The minimum is stored as the starting value through the parent's setValue, so this
		// class's range checks do not run while no bounds are set yet.
		super.setValue(min);

		// Stepped mode turns quantizing off whatever the caller asked for.
		final boolean isQuantized = quantized && !this.stepped;

		this.configure(value, decimalPlaces);
		
		this.setMin(min);
		this.setMax(max);
		
		this.setQuantized(isQuantized);
	}

	public final void setMin(BigDecimal min)
	{
		if (!this.stepped)
		{
			min = this.roundValue(min, 0);
		}
		
		// After a change, the maximum is raised to the new minimum if it was lower, and so is the
		// value, so min <= value <= max holds.
		if (!min.equals(this.min))
		{
			this.min = min;
			this.max = this.min.max(this.max);
			this.value = this.min.max(value);
			this.notifyListeners();
		}
	}

	public final void setMax(BigDecimal max)
	{
		if (!this.stepped)
		{
			max = this.roundValue(max, 1);
		}
		
		if (!max.equals(this.max))
		{
			this.max = max;
			this.min = this.max.min(this.min);
			this.value = this.max.min(this.value);
			this.notifyListeners();
		}
	}

	public final void configure(BigDecimal resolution, int numDecimalPlaces)
	{
		// compareTo ignores scale, so a resolution of 0.5 against 0.50 with the same places skips
		// the parent configure.
		if ((this.getResolution().compareTo(resolution) == 0) && (numDecimalPlaces == this.getDecimalPlaces()))
			return;
		
		super.configure(resolution, numDecimalPlaces);
	}

	/**
	 * Returns the step index, not the value: with min 0, resolution 0.5 and two places, 1.2 gives
	 * 2 by floor, which misses, so ceiling gives 3 steps.
	 */
	public final BigDecimal snapToStep(final BigDecimal pValue)
	{
		final BigDecimal baseResult = pValue.subtract(this.getMin()).divide(this.getResolution(), 0, BigDecimal.ROUND_FLOOR);
		if (pValue.compareTo(baseResult.multiply(this.getResolution()).add(this.getMin())) == 0)
		{
			return baseResult;
		}
		return pValue.subtract(this.getMin()).divide(this.getResolution(), 0, BigDecimal.ROUND_CEILING);
	}

	public final BigDecimal roundValue(BigDecimal unroundedValue, int roundDirection)
	{
		if (this.stepped)
		{
			// roundDirection has no effect here. With min 0, resolution 0.5 and two places, 1.2
			// snaps to 3 steps and comes back as 1.50.
			return this.snapToStep(unroundedValue).multiply(this.getResolution()).add(this.getMin()).setScale(this.getDecimalPlaces(), BigDecimal.ROUND_FLOOR);
		}
		
		return super.roundValue(unroundedValue, roundDirection);
	}
	
	protected final boolean isBelowMin(BigDecimal val)
	{
		if (this.stepped)
		{
			// The comparison is against the minimum floored to the configured number of places.
			if (val.compareTo(this.min.setScale(this.getDecimalPlaces(), BigDecimal.ROUND_FLOOR)) < 0)
			{
				return true;
			}
			return false;
		}
		
		return super.isBelowMin(val);
	}
	
	final public void setValue(BigDecimal newValue)
	{
		final BigDecimal oldValue = this.getValue();
		
		super.setValue(newValue);
		
		//  If not in range, revert to old value and throw tantrum.
		if (this.isAboveMax(this.getValue()))
		{
			super.setValue(oldValue);
			throw new InvalidArgumentException("newValue = " + newValue + 
					" Max = " + this.getMax());
		}
		else if (this.isBelowMin(this.getValue()))
		{
			super.setValue(oldValue);
			throw new BelowMinimumException("newValue = " + newValue  + 
					" Min = " + this.getMin());
		}
		
		//  If the stored value differs from the requested one, let the listeners know.
		if (newValue.compareTo(this.getValue()) != 0)
		{
			this.notifyListeners();
		}
	}
}

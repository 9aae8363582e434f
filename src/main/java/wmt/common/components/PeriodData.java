/*
 * Holds the statistics of one period: a DoubleParameter with totals, an average, minimum and
 * maximum values and limits, and a mean value, together with a count and a validity flag. FACTORY
 * builds instances from table rows. combine merges several periods into one.
 */
package wmt.common.components;

import wmt.common.framework.DoubleParameter;

public final class PeriodData implements Model {
	private DoubleParameter rslData = new DoubleParameter();

	private long count = 0L;

	private boolean valid;

	public static final ComponentFactory FACTORY = new PeriodDataFactory();

	public PeriodData() {
	}

	public PeriodData(int paramInt1, int paramInt2, int paramInt3,
			int paramInt4, int paramInt5, int paramInt6, double paramDouble,
			long paramLong, boolean paramBoolean1, boolean paramBoolean2) {
		// A period is valid only when both flags are true.
		valid = ((paramBoolean1) && (paramBoolean2));

		// The integer arguments map in order to total, average, minimum limit, minimum value,
		// maximum value and maximum limit. The factory passes table columns 3 to 8 in this order.
		rslData.setTotal(paramInt1);
		rslData.setAverageValue(paramInt2);
		rslData.setMinLimit(paramInt3);

		rslData.setMinValue(paramInt4);
		rslData.setMaxValue(paramInt5);
		rslData.setMaxLimit(paramInt6);

		rslData.setValue(paramDouble);

		count = paramLong;
	}

	/**
	 * No inputs give null, and one input is returned as it is. Otherwise a new, valid instance
	 * takes in each input in turn, starting from an empty DoubleParameter.
	 */
	public final Model combine(Model[] paramArrayOfFx) {
		int i;
		if ((i = paramArrayOfFx.length) < 1)
			return null;
		if (i < 2)
			return paramArrayOfFx[0];
		PeriodData localPeriodData1;
		(localPeriodData1 = new PeriodData()).valid = true;

		for (int j = 0; j < i; j++) {
			PeriodData localPeriodData2 = (PeriodData) paramArrayOfFx[j];

			// Counts add up across all periods.
			localPeriodData1.count += localPeriodData2.count;

			DoubleParameter localDoubleParameter = localPeriodData1.rslData;

			DoubleParameter localObject2 = localPeriodData2.rslData;


			DoubleParameter localObject3;

			(localObject3 = new DoubleParameter()).setTotal(localDoubleParameter.getTotal()
					+ localObject2.getTotal());

			// The six integer statistics, including the minima and maxima, are added together, not
			// compared.
			localObject3.setAverageValue(localDoubleParameter.getAverageValue() + localObject2.getAverageValue());

			localObject3.setMinValue(localDoubleParameter.getMinValue() + localObject2.getMinValue());

			localObject3.setMaxValue(localDoubleParameter.getMaxValue() + localObject2.getMaxValue());

			localObject3.setMinLimit(localDoubleParameter.getMinLimit() + localObject2.getMinLimit());

			localObject3.setMaxLimit(localDoubleParameter.getMaxLimit() + localObject2.getMaxLimit());

			// Worked case: a value of 2 over 10 samples and a value of 5 over 30 samples give (20
			// + 150) / 40 = 4.25.
			long l = localDoubleParameter.getSampleCount() + localObject2.getSampleCount();

			// mean weighted by the sample count of each period
			localObject3.setValue((localDoubleParameter.getValue()
					* localDoubleParameter.getSampleCount()
					+ localObject2.getValue()
					* localObject2.getSampleCount()) / l);

			localPeriodData1.rslData = localObject3;

			// The result is valid only if every input is valid.
			localPeriodData1.valid &= localPeriodData2.valid;
		}

		return localPeriodData1;
	}

	public final boolean isValid() {
		return valid;
	}

	public final long getMinValue() {
		return rslData.getMinValue();
	}

	public final long getMaxValue() {
		return rslData.getMaxValue();
	}

	public final long getAverageValue() {
		return rslData.getAverageValue();
	}

	public final long getMinLimit() {
		return rslData.getMinLimit();
	}

	public final long getMaxLimit() {
		return rslData.getMaxLimit();
	}

	public final long getCount() {
		return count;
	}
}

/*
 * Holds one period's minimum, maximum and average with lower and upper limits and a validity flag.
 * The constructor keeps the minimum and maximum within the limits. combine merges several periods
 * into one, and factory builds instances from table rows.
 */
package wmt.common.components;

import java.text.DecimalFormat;

import wmt.common.gui.views.ActivationPanel;

public final class PeriodRslData implements TimelineHighLowValueInterface,
		Model {
	private static DecimalFormat formatter;

	private double min = 0.0D;

	private double max = 0.0D;

	private double lowerLimit = 0.0D;

	private double upperLimit = 0.0D;

	private double average = 0.0D;

	private boolean flag;

	public static final ComponentFactory factory = new ScaleRangeFactory();

	public PeriodRslData() {
	}

	public PeriodRslData(double paramMinimum, double paramMaximum,
			double paramAverage, double paramLowerLimit,
			double paramUpperLimit, boolean paramBoolean) {
		flag = paramBoolean;

		ActivationPanel.assertTrue(true);

		// Each bound is clamped into the range from lower to upper. For example, with limits -90
		// and -20, a minimum of -95 becomes -90 and a maximum of -10 becomes -20.
		double d1 = Math.min(paramUpperLimit, Math.max(paramLowerLimit,
				paramMinimum));

		double d2 = Math.max(paramLowerLimit, Math.min(paramUpperLimit,
				paramMaximum));

		ActivationPanel.assertTrue((d1 >= paramLowerLimit)
				&& (d1 <= paramUpperLimit));

		ActivationPanel.assertTrue((d2 >= paramLowerLimit)
				&& (d2 <= paramUpperLimit));

		min = d1;
		max = d2;

		lowerLimit = paramLowerLimit;
		upperLimit = paramUpperLimit;

		// The average is stored as given and is not clamped.
		average = paramAverage;
	}

	public final boolean isValid() {
		return flag;
	}

	/**
	 * No inputs give null, and one input is returned as it is. Otherwise the limits come from the
	 * first input. The result takes the lowest minimum, the highest maximum and the unweighted
	 * mean of the averages, so -50 and -60 give -55. The flag is the AND of all flags.
	 */
	public final Model combine(Model[] paramArrayOfFx) {
		int i;
		if ((i = paramArrayOfFx.length) < 1)
			return null;
		if (i < 2)
			return paramArrayOfFx[0];
		PeriodRslData localResult = new PeriodRslData();

		PeriodRslData localPeriodRslData1;

		boolean bool = (localPeriodRslData1 = (PeriodRslData) paramArrayOfFx[0]).flag;

		double average = localPeriodRslData1.average;
		double max = localPeriodRslData1.max;
		double min = localPeriodRslData1.min;

		localResult.upperLimit = localPeriodRslData1.upperLimit;
		localResult.lowerLimit = localPeriodRslData1.lowerLimit;

		for (int j = 1; j < i; j++) {
			localPeriodRslData1 = (PeriodRslData) paramArrayOfFx[j];

			average += localPeriodRslData1.average;

			max = Math.max(max, localPeriodRslData1.max);

			min = Math.min(min, localPeriodRslData1.min);

			bool &= localPeriodRslData1.flag;
		}

		localResult.average = (average / i);
		localResult.min = min;

		localResult.max = max;
		localResult.flag = bool;

		return localResult;
	}

	public final double getMin() {
		return min;
	}

	public final double getMax() {
		return max;
	}

	public final double getAverage() {
		return average;
	}

	public final String toString() {
		return new StringBuffer().append("PeriodRslData").append(min).append(
				" ").append(average).append(" ").append(max).toString();
	}

	static {
		(formatter = new DecimalFormat()).applyPattern("#0.#");
		formatter.setMaximumFractionDigits(1);
	}
}

package unnamed;

/**
 * A report whose rows can be read again; also rounds chart scale ends to whole steps of 1, 2 or 5
 * times a power of ten, so chart axes end on readable values.
 */
public abstract class ReportModel
{
	/** Reads the report's rows again. */
	public abstract void refreshRows();

	/**
	 * The smallest 1, 2 or 5 times a power of ten at least as far from zero as the value, with the
	 * value's sign, so a scale ending there still covers the value; zero and NaN stay as they are.
	 */
	public static double roundUpScale(final double value)
	{
		if (value == 0 || Double.isNaN(value) || Double.isInfinite(value))
		{
			return value;
		}
		final double size = Math.abs(value);
		final double power = Math.pow(10, Math.floor(Math.log10(size)));
		final double[] steps = { 1, 2, 5, 10 };
		double rounded = size;
		for (int i = 0; i < steps.length; i++)
		{
			if (steps[i] * power >= size)
			{
				rounded = steps[i] * power;
				break;
			}
		}
		return value < 0 ? -rounded : rounded;
	}
}

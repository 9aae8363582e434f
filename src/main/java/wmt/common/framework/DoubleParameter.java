package wmt.common.framework;

/**
 * Adds one double value, starting at 0.0, to the inherited counters, with the statistics of a
 * period: its total (the number of samples), the average, minimum and maximum values and the
 * lower and upper limits.
 */
public final class DoubleParameter extends TrafficCounters {

	private double value = 0.0;

	/**
	 * Method: getValue
	 * @return Returns the value.
	 */
	public double getValue() {
		return this.value;
	}

	/**
	 * Method: setValue
     * @param value to set on this object
	 */
	public void setValue(double value) {
		this.value = value;
	}

	private int total;

	private int averageValue;

	private int minValue;

	private int maxValue;

	private int minLimit;

	private int maxLimit;

	public int getTotal() {
		return this.total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	/**
	 * The number of samples the period's value was taken from, which is its total.
	 */
	public long getSampleCount() {
		return this.total;
	}

	public int getAverageValue() {
		return this.averageValue;
	}

	public void setAverageValue(int averageValue) {
		this.averageValue = averageValue;
	}

	public int getMinValue() {
		return this.minValue;
	}

	public void setMinValue(int minValue) {
		this.minValue = minValue;
	}

	public int getMaxValue() {
		return this.maxValue;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}

	public int getMinLimit() {
		return this.minLimit;
	}

	public void setMinLimit(int minLimit) {
		this.minLimit = minLimit;
	}

	public int getMaxLimit() {
		return this.maxLimit;
	}

	public void setMaxLimit(int maxLimit) {
		this.maxLimit = maxLimit;
	}
}

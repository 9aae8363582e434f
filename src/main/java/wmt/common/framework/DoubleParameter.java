package wmt.common.framework;

/**
 * Adds one double value, starting at 0.0, to the inherited counters.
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

}

/*
 * Immutable pairing of a ConnectionSize with inclusive minimum and maximum port counts. Each
 * changer builds a new instance from createPorts or createMbps and keeps the same bounds, while
 * addPort and removePort return this unchanged at a bound.
 */
package unnamed;

/**
 * A connection size together with the allowed range of port counts.
 */
public final class PortCountRange {

	private final ConnectionSize portConfig;
	private final int maxPorts;
	private final int minPorts;

	/**
	 * The current port count need not lie within the bounds; isWithinRange reports whether it
	 * does.
	 */
	public PortCountRange(ConnectionSize portSpec, int minLimit, int maxLimit) {
		this.portConfig = portSpec;
		this.maxPorts = maxLimit;
		this.minPorts = minLimit;
	}

	public final PortCountRange removePort() {
		int currentCount = portConfig.getPortCount();
		// For example, with minimum 2 a count of 2 returns this, while a count of 3 gives a copy
		// with 2 ports.
		if (currentCount <= minPorts)
			return this;
		final ConnectionSize lessPorts = portConfig.createPorts(currentCount - 1);
		return new PortCountRange(lessPorts, minPorts, maxPorts);
	}

	/**
	 * Declared to return Object, though every path yields a PortCountRange.
	 */
	public final Object addPort() {
		int currentCount = portConfig.getPortCount();
		if (currentCount >= maxPorts)
			return this;
		final ConnectionSize morePorts = portConfig.createPorts(currentCount + 1);
		return new PortCountRange(morePorts, minPorts, maxPorts);

	}

	public final ConnectionSize getPortConfig() {
		return portConfig;
	}

	public final PortCountRange withMbps(int mbpsLimit, boolean merge) {
		final ConnectionSize maxMbpsPort = portConfig.createMbps(mbpsLimit, merge);
		return new PortCountRange(maxMbpsPort, minPorts, maxPorts);
	}

	/**
	 * Returns a copy with the given number of ports.
	 */

	public final PortCountRange withPorts(int ctcCount) {
		// The count is taken as given; no bound is applied here.
		final ConnectionSize portSpec = portConfig.createPorts(ctcCount);
		return new PortCountRange(portSpec, minPorts, maxPorts);
	}

	public final long getCapacityBps() {
		// Uses the maximum, not the current, port count: a configuration of 1000 bps with maximum
		// 4 gives 4000.
		return portConfig.getBps() * maxPorts;
	}

	/** The largest rate of the range, as getCapacityBps. */
	public final long getRateBps() {
		return getCapacityBps();
	}

	/** The largest port count of the range, as getMaxPorts. */
	public final int getPortCount() {
		return getMaxPorts();
	}

	public final int getMaxPorts() {
		return maxPorts;
	}

	public final int getMinPorts() {
		return minPorts;
	}

	public final String toString() {
		return portConfig + ":[" + minPorts + "," + maxPorts + "]";
	}

	public final boolean isWithinRange() {
		int numPorts = portConfig.getPortCount();
		// Both ends are inclusive: with bounds 1 and 4, counts 1 and 4 are within range.
		return numPorts >= minPorts && numPorts <= maxPorts;
	}
}

/*
 * Holds two shared series sources: a rate calculator as primary and a utilization metric as
 * fallback.
 */
package unnamed;

public final class Providers {

	public static final SeriesSource primaryProvider = new RateCalculator();
	public static final SeriesSource fallbackProvider = new UtilizationMetric();

}

package unnamed;

import wmt.common.framework.LineRate;

/**
 * The bandwidth one unit of a circuit takes: the rate unit it is counted in, the converter from a
 * number of units to the traffic they carry, the converter from a number of units to the line rate
 * a licence counts, and the kind of ports that can carry it. Standard circuits take their unit from
 * a line rate; auxiliary circuits count plain units.
 */
public final class BandwidthSize
{
	private final long bundleId;
	private final LineRate unit;
	private final DataWrapper converter;
	private final DataWrapper licenceConverter;
	private final PortKind supported;

	private BandwidthSize(long bundleId, LineRate unit, DataWrapper converter, DataWrapper licenceConverter,
		PortKind supported)
	{
		this.bundleId = bundleId;
		this.unit = unit;
		this.converter = converter;
		this.licenceConverter = licenceConverter;
		this.supported = supported;
	}

	/**
	 * The bandwidth of a circuit of the given line rate in a bundle. A line rate that names no rate
	 * of its own takes the mode's rate.
	 */
	public static BandwidthSize createStandard(long bundleId, LineRate rate, Mode mode, PortKind supported)
	{
		LineRate lineRate = rate;
		if ((lineRate == null || lineRate.getRate(1) == 0L) && mode != null)
		{
			lineRate = mode.getSpeed();
		}
		if (lineRate == null)
		{
			lineRate = LineRate.NONE;
		}
		return new BandwidthSize(bundleId, lineRate, new DataWrapper(lineRate.getCapacity()),
			new DataWrapper(lineRate.getRate(1)), supported);
	}

	public static BandwidthSize createStandard(int bundleId, LineRate rate, Mode mode, PortKind supported)
	{
		return createStandard((long)bundleId, rate, mode, supported);
	}

	/** The bandwidth of an auxiliary circuit: plain units, each counted as one. */
	public static BandwidthSize createAux()
	{
		return new BandwidthSize(0L, LineRate.UNITLESS, new DataWrapper(LineRate.BASIC.getCapacity()),
			new DataWrapper(LineRate.BASIC.getRate(1)), PortKind.aux);
	}

	public final LineRate getUnit()
	{
		return unit;
	}

	/** Converts a number of units to the traffic they carry. */
	public final DataWrapper getConverter()
	{
		return converter;
	}

	/** Converts a number of units to the line rate a licence counts. */
	public final DataWrapper getLicenceConverter()
	{
		return licenceConverter;
	}

	public final PortKind getSupported()
	{
		return supported;
	}

	public final String toString()
	{
		return unit + " (" + bundleId + ")";
	}
}

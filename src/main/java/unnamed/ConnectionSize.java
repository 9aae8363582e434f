/*
 * Immutable capacity value that pairs a line rate unit with a raw size, a separate display size,
 * optional backplane limits and a port kind. A DataWrapper converter turns port counts into sizes
 * with toBps and turns sizes back into ports with toPorts, so most derived values go through it.
 * Static factories build the converter for each port kind, and instance methods return new objects
 * instead of changing this one.
 */
package unnamed;

import portal.diagnostics.ethernet.DppPanel;
import wmt.common.framework.LineRate;
import syviza.definition.DeviceEntry;

/**
 * An instance of ConnectionSize contains both a size and a unit of measurement.
 */
public final class ConnectionSize implements Expression
{
	private final LineRate _unit;
    private final long _size;
    /**
     * Port limit, where null means no limit; getPortLimitedCount then uses the full port count,
     * and toString prints null.
     */
    private final Integer _maxBackplane;
    private final Integer _origMaxBackplane;
	private final DataWrapper _converter;
	private final PortKind _supported;
	/**
	 * Kept apart from _size; the four-argument constructor sets both to the same value and leaves
	 * both backplane limits null.
	 */
	private final long _displaySize;

    public ConnectionSize(LineRate unit, long speedMbps, DataWrapper hs, PortKind supported)
    {
        this(unit, speedMbps, speedMbps, hs, supported, null, null);
    }

	/**
     * It is an error if hs == null.
     * @param unm The unit.
	 */
    public ConnectionSize(LineRate unm, long sizeMbps, long displaySizeMbps, DataWrapper hs, PortKind supp, Integer maxUnits, Integer origMaxUnits)
	{
        _displaySize = displaySizeMbps;
		assert hs != null;

        if (supp.isEthernetCapable())
		{
			// Ethernet-capable sizes never keep the UNITLESS rate, which becomes WAYSIDE.
			if (unm == LineRate.UNITLESS) unm = LineRate.WAYSIDE;
			assert unm != LineRate.UNITLESS;
		}
        _maxBackplane = maxUnits;
        _origMaxBackplane = origMaxUnits;
        _unit = unm;
        _size = sizeMbps;
		_converter = hs;
		_supported = supp;
	}

	public final LineRate getUnit()
	{
		return _unit;
	}

    public final long getSizeBps()
	{
		return _size;
	}

    public final long getDisplaySizeBps()
    {
        return _displaySize;
    }

	public final String toString()
	{
        // TDM-capable sizes print the raw size in whole units; other kinds print the port count,
        // an x and the unit label.
        if (_supported.isTdmCapable()) return DppPanel.toWholeUnits(_size) + " Mbps" + " " + _maxBackplane;
        return getPortCount() + "x" + _unit.getLabel() + " " + _maxBackplane;
	}

	public final boolean equals(Object o)
	{
		return ReflectionUtil.fieldsEqual(this, o);
	}

	public final int hashCode()
	{
		return ReflectionUtil.computeHashCode(this);
	}

	public final int getPortCount()
    {
        return _converter.toPorts(_size);
	}

    public final ConnectionSize sum(ConnectionSize conSize)
	{
		// Sizes with a different per-port value, unit or port kind are not added, and this object
		// comes back unchanged. The backplane limits of this object carry over, not those of the
		// argument.
		if (_converter.toBps(1) != conSize._converter.toBps(1) || _unit != conSize._unit || _supported != conSize._supported) return this;
        return new ConnectionSize(_unit, _size + conSize._size, _displaySize + conSize._displaySize, _converter, _supported, _maxBackplane, _origMaxBackplane);
    }

        public final ConnectionSize subtractMaxBackplane(int sizeToSubtract)
        {
            // Lowers the limit without going below zero, so a limit of 3 minus 5 gives 0; a
            // missing limit stays missing.
            return new ConnectionSize(_unit, _size, _displaySize, _converter, _supported, _maxBackplane == null ? (Integer) null : ValueHolder3.boxInt(Math.max(0, _maxBackplane.intValue() - sizeToSubtract)), _origMaxBackplane);
        }
	
	public final ConnectionSize setPorts(int ports)
	{
		final int portcount = getPortCount();
        long speedMbps;
		speedMbps = _converter.toBps(ports);
		long displayMbps = speedMbps;
		// The new display size keeps the old display-per-port ratio, using integer division: a
		// display of 300 over 3 ports, set to 5 ports, gives 5 * 300 / 3 = 500. With zero current
		// ports the display falls back to the raw size.
		if (portcount != 0)
		{
			displayMbps = ports * _displaySize / portcount;
        }
        return new ConnectionSize(_unit, speedMbps, displayMbps, _converter, _supported, _maxBackplane, _origMaxBackplane);
    }

    public final ConnectionSize setPortsDropDisplay(int ports)
    {
        final long speedMbps = _converter.toBps(ports);
        // The short constructor makes the display equal to the raw size and drops both backplane
        // limits.
        return new ConnectionSize(_unit, speedMbps, _converter, _supported);
    }

    public final ConnectionSize createMbps(int amount, boolean hs)
    {
        // As with setPortsDropDisplay, the result has no backplane limits and its display equals
        // its size.
        return new ConnectionSize(_unit, _converter.fromMbps(amount, hs), _converter, _supported);
    }

    public final ConnectionSize createPorts(int ports)
    {
        return new ConnectionSize(_unit, _converter.toBps(ports), _converter, _supported);
    }

    public final ConnectionSize createPortsAndDisplay(int ports)
    {
        // The display size is ports times the current display value per port from
        // getDisplaySizeConverter, and the backplane limits are kept.
        return new ConnectionSize(_unit, _converter.toBps(ports), getDisplaySizeConverter().toBps(ports), _converter, _supported, _maxBackplane, _origMaxBackplane);
    }

	public final boolean supportsTdm()
	{
        return _supported.isTdmCapable();
    }

	public final boolean supportsEthernet()
    {
        return _supported.isEthernetCapable();
    }

	public static ConnectionSize createEthernet(DataWrapper hs, long speedMbps)
    {
        LineRate unit = LineRate.HIGH_CAPACITY;
        LineRate unit1;
        final Object[] units = LineRate.registry.getValues();
        // The first registered rate whose bps matches the converter's one-port value wins; with no
        // match the unit stays HIGH_CAPACITY.
        for (int i = 0; i < units.length; i++)
            if ((unit1 = (LineRate) units[i]).getBps() == hs.toBps(1))
            {
                unit = unit1;
                break;
            }

        return new ConnectionSize(unit, speedMbps, hs, PortKind.ethernet);
    }

    public static ConnectionSize createTdm(LineRate unm, int ds3Count)
    {
        // One port equals the unit's bps, so ds3Count is used as the port count.
        final DataWrapper hs = new DataWrapper(unm.getBps());
        final long speedMbps = hs.toBps(ds3Count);
        return new ConnectionSize(unm, speedMbps, hs, PortKind.tdm);
    }

	public static ConnectionSize createWayside(int portCount)
    {
		final DataWrapper hs = new DataWrapper(LineRate.WAYSIDE.getBps());
        final long speedMbps = hs.toBps(portCount);
        return new ConnectionSize(LineRate.WAYSIDE, speedMbps, hs, PortKind.none);
    }

    public static ConnectionSize createAux(int portCount)
    {
        // A per-port value of 1 makes the size equal to the port count.
        final DataWrapper hs = new DataWrapper(1L);
        return new ConnectionSize(LineRate.UNITLESS, portCount, hs, PortKind.aux);
    }
	
    public static ConnectionSize createSync()
    {
        final DataWrapper hs = new DataWrapper(1L);
        return new ConnectionSize(LineRate.UNITLESS, 1L, hs, PortKind.none);
    }

    public static ConnectionSize createBoth(DeviceEntry packageType, LineRate unm, long displaySpeedMbps, int speedBps, int portLimit)
    {
        // The per-port value comes from the device entry when DeviceInfo reports it active, and
        // otherwise from the unit's capacity for one; speedBps is then passed to toBps as a count.
        // portLimit becomes both the current and the original backplane limit.
        final DataWrapper hs = new DataWrapper(DeviceInfo.isActive(packageType) ? DeviceInfo.getValueAt(packageType, 1) : unm.getCapacity(1));
        final long speedMbps = hs.toBps(speedBps);
        return new ConnectionSize(unm, speedMbps, displaySpeedMbps, hs, PortKind.ethernetAndTdm, ValueHolder3.boxInt(portLimit), ValueHolder3.boxInt(portLimit));
    }

	public static ConnectionSize createBoth(LineRate unm, int ethernetSpeedMbps)
    {
		final DataWrapper hs = new DataWrapper(unm.getCapacity(1));
        // ethernetSpeedMbps is passed to toBps as a count of ports, each at the unit's one-port
        // capacity.
        final long tdmSpeedMbps = hs.toBps(ethernetSpeedMbps);
        return new ConnectionSize(unm, tdmSpeedMbps, hs, PortKind.ethernetAndTdm);
    }

	public final PortKind getSupported()
	{
		return _supported;
	}

    public final long getBps()
	{
		return _converter.toBps(1);
	}
    
    public final DataWrapper getConverter()
    {
        return _converter;
    }

    public final int getDisplay(int amount)
    {
        // Only TDM-capable sizes convert the amount, through the converter and into whole units;
        // other kinds return the amount as given.
        if (_supported.isTdmCapable()) return DppPanel.toWholeUnits(_converter.toBps(amount));

        return amount;
    }

	public final DataWrapper getDisplaySizeConverter()
	{
        final int portCount = getPortCount();
        // With no ports the division below would be by zero, so the size converter itself is
        // returned.
        if (portCount == 0) return getConverter();
        // Integer division: a display of 1000 over 3 ports gives a per-port value of 333.
        return new DataWrapper(_displaySize / portCount);
	}

	public final boolean isHighCapacity()
	{
		final LineRate f;
        if ((f = getUnit()) == LineRate.HIGH_CAPACITY) return true;

		// A converter whose one-port value differs from the unit's own bps also counts as high
		// capacity.
		if (getBps() != f.getBps()) return true;

        return false;
    }

    public final Integer getMaxCapacity()
    {
        return _maxBackplane;
    }

    public final int getPortLimitedCount()
    {
        if (_maxBackplane == null) return getPortCount();
        // A limit of 4 with 8 ports gives 4; a limit of 10 with 8 ports gives 8.
        return Math.min(_maxBackplane.intValue(), getPortCount());
    }
}

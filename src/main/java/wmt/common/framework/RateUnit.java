package wmt.common.framework;

import java.util.ArrayList;
import java.util.List;

/**
 * The unit in which a connection's capacity is counted, with the rate of one unit in bps. Each
 * unit made is kept in the registry, in the order made.
 */
public class RateUnit
{
    /** All the units made so far. */
    public static final Registry registry = new Registry();

    /** A wayside channel, one E1. */
    public static final RateUnit WAYSIDE = new RateUnit("Wayside", "E1", 2048000L);

    /** A high-capacity channel, one DS3. */
    public static final RateUnit HIGH_CAPACITY = new RateUnit("High capacity", "DS3", 44736000L);

    /** Ports that are only counted, one bps each. */
    public static final RateUnit UNITLESS = new RateUnit("Unitless", "", 1L);

    private final String name;
    private final String label;
    private final long bps;

    protected RateUnit(String name, String label, long bps)
    {
        this.name = name;
        this.label = label;
        this.bps = bps;
        registry.add(this);
    }

    public final String getName()
    {
        return name;
    }

    /** The short label shown after a count of units, such as E1. */
    public final String getLabel()
    {
        return label;
    }

    public final long getBps()
    {
        return bps;
    }

    /** The bps of the given number of units. */
    public final long getCapacity(int units)
    {
        return bps * units;
    }

    public String toString()
    {
        return name;
    }

    /**
     * Keeps the units in the order they were made.
     */
    public static final class Registry
    {
        private final List values = new ArrayList();

        Registry()
        {
        }

        synchronized void add(RateUnit unit)
        {
            values.add(unit);
        }

        public final synchronized Object[] getValues()
        {
            return values.toArray();
        }
    }
}

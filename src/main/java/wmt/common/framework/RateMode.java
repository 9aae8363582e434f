package wmt.common.framework;

/**
 * How fast each slot of a lane runs, in bps: the cost of a number of slots is that many times
 * the rate. The constants are compared by identity.
 */
public final class RateMode
{
    /** The standard rate of one Mbps a slot. */
    public static final RateMode DEFAULT = new RateMode("Default", 1000000L);

    private final String name;
    private final long rate;

    private RateMode(String name, long rate)
    {
        this.name = name;
        this.rate = rate;
    }

    public final long getRate()
    {
        return rate;
    }

    /** The bps that the given number of slots need. */
    public final long bandwidthFor(int slots)
    {
        return slots * rate;
    }

    public final String toString()
    {
        return name;
    }
}

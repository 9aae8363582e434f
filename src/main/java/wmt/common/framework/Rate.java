package wmt.common.framework;

/**
 * A rate chosen for a connection: a number of Mbps for each multiple taken, and the capacity it
 * offers. As a LineRate one unit is the unit rate.
 */
public class Rate extends LineRate
{
    /** One Mbps a multiple, with a capacity of one. */
    public static final Rate DEFAULT_RATE = new Rate("1 Mbps", 1, 1);

    private final int unitRate;
    private final int capacity;

    public Rate(String name, int unitRateMbps, int capacity)
    {
        super(name, name, unitRateMbps * 1000000L);
        this.unitRate = unitRateMbps;
        this.capacity = capacity;
    }

    /** The Mbps of one multiple. */
    public final int getUnitRate()
    {
        return unitRate;
    }

    public final int getCapacity()
    {
        return capacity;
    }

    /** The Mbps of the given number of multiples. */
    public final int rateFor(int multiplier)
    {
        return multiplier * unitRate;
    }

    /** The Mbps of the given number of multiples, as text. */
    public final String format(int multiplier)
    {
        return String.valueOf(rateFor(multiplier));
    }
}

package wmt.common.framework;

/**
 * A virtual container that a port's capacity is mapped into, with its code, its rate, and the
 * Mbps a unit of it counts for. LARGE is the VC-4, LARGE_CONCATENATED four of them concatenated;
 * each carries 16 lower-order containers. DEFAULT is the standard mode, one Mbps a slot. As with
 * every LineRate, rates are in bps (getRate) and in Mbps (getMbps). The constants are compared by
 * identity.
 */
public final class ContainerType extends LineRate
{
    /** The standard rate of one Mbps a slot. */
    public static final ContainerType DEFAULT = new ContainerType("Default", 0, 1D, 1L);

    public static final ContainerType LARGE = new ContainerType("VC-4", 1, 149.76D, 150L);

    public static final ContainerType LARGE_CONCATENATED = new ContainerType("VC-4-4c", 2, 599.04D, 600L);

    private final int code;
    private final double rate;
    private final long unitSize;

    private ContainerType(String name, int code, double rateMbps, long unitSizeMbps)
    {
        super(name, name, (long) (rateMbps * 1000000D));
        this.code = code;
        this.rate = rateMbps;
        this.unitSize = unitSizeMbps;
    }

    public final int getCode()
    {
        return code;
    }

    /** The bps of one container. */
    public final long getRate()
    {
        return getBps();
    }

    /** The Mbps one unit of the container counts for. */
    public final long getUnitSize()
    {
        return unitSize;
    }

    /** The rate in Mbps rounded to whole containers; a rate above zero takes one at least. */
    public final int roundRate(int rateMbps)
    {
        long containers = Math.round(rateMbps / rate);
        if (containers == 0 && rateMbps > 0)
            containers = 1;
        return (int) Math.round(containers * rate);
    }
}

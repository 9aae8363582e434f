package wmt.common.framework;

/**
 * The rate of a radio link's channels, in bits per second for one channel; a count of channels
 * gives the link's rate. As a LineRate one channel is the unit, so a connection can be counted in
 * the link's channels. The constants are compared by identity.
 */
public final class LinkRate extends LineRate
{
    public static final LinkRate RATE_100 = new LinkRate("100 Mbps", 100000000L);

    public static final LinkRate RATE_155 = new LinkRate("155 Mbps", 155520000L);

    private LinkRate(String name, long rate)
    {
        super(name, name, rate);
    }

    /** The rate of one channel, in bits per second. */
    public final long getRate()
    {
        return getBps();
    }

    /** The rate of count channels. */
    public final long rateFor(int count)
    {
        return getCapacity(count);
    }
}

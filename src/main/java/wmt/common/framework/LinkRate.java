package wmt.common.framework;

/**
 * The rate of a radio link's channels, in bits per second for one channel; a count of channels
 * gives the link's rate. The constants are compared by identity.
 */
public final class LinkRate
{
    public static final LinkRate RATE_100 = new LinkRate("100 Mbps", 100000000L);

    public static final LinkRate RATE_155 = new LinkRate("155 Mbps", 155520000L);

    private final String name;

    private final long rate;

    private LinkRate(String name, long rate)
    {
        this.name = name;
        this.rate = rate;
    }

    /** The rate of one channel, in bits per second. */
    public final long getRate()
    {
        return rate;
    }

    /** The rate of count channels. */
    public final long rateFor(int count)
    {
        return rate * count;
    }

    public final String toString()
    {
        return name;
    }
}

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

    /** No link rate: the choice when neither the chosen nor the stored rate is offered. */
    public static final LinkRate NONE = new LinkRate("", 0L);

    private LinkRate(String name, long rate)
    {
        super(name, name, rate);
    }

    /**
     * The link rate whose channels run at the given line's rate, such as RATE_155 for an STM-1
     * line, or NONE when no link rate does.
     */
    public static LinkRate forLine(LineRate line)
    {
        Object[] units = registry.getValues();
        for (int i = 0; i < units.length; i++)
        {
            if (units[i] instanceof LinkRate && units[i] != NONE
                    && ((LinkRate)units[i]).getBps() == line.getBps())
            {
                return (LinkRate)units[i];
            }
        }
        return NONE;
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

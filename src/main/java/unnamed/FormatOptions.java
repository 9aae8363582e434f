package unnamed;

/**
 * The character format of an asynchronous aux port: stop bits, data bits, parity and rate. Equal
 * formats have all four equal, so a format built with rate zero matches the capability keys.
 */
public final class FormatOptions
{
    private final int stopBits;
    private final int dataBits;
    private final AuxParityType parity;
    private final int rate;

    public FormatOptions(int stopBits, int dataBits, AuxParityType parity, int rate)
    {
        this.stopBits = stopBits;
        this.dataBits = dataBits;
        this.parity = parity;
        this.rate = rate;
    }

    public final int stopBits()
    {
        return stopBits;
    }

    public final int dataBits()
    {
        return dataBits;
    }

    public final AuxParityType parity()
    {
        return parity;
    }

    public final int rate()
    {
        return rate;
    }

    public final boolean equals(Object other)
    {
        if (!(other instanceof FormatOptions))
            return false;
        FormatOptions options = (FormatOptions) other;
        return stopBits == options.stopBits && dataBits == options.dataBits && rate == options.rate
            && (parity == null ? options.parity == null : parity.equals(options.parity));
    }

    public final int hashCode()
    {
        return ((stopBits * 31 + dataBits) * 31 + rate) * 31 + (parity == null ? 0 : parity.hashCode());
    }

    /**
     * For example "8-None-1": data bits, parity and stop bits.
     */
    public final String toString()
    {
        return dataBits + "-" + parity + "-" + stopBits;
    }
}

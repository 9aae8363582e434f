package wmt.common.app;

import java.net.InetAddress;

/**
 * A terminal listed in the start-up dialog's host table: its host (address as typed or as a
 * discovery reply came from), which the table shows and the dialog connects to, and its
 * description, the radio's name (or its badge when it gave no name) as discovery reported it.
 * Two entries are the same terminal when their hosts are the same; the address is resolved once,
 * on first request.
 */
public final class TerminalInfo
{
    private final String host;
    private final LazyInetAddress address;
    private String description;

    public TerminalInfo(final String host, final String name, final String badge)
    {
        super();
        this.host = host;
        this.description = name != null ? name : badge;
        this.address = new LazyInetAddress(new AddressResolver(), host);
    }

    public final String getHost()
    {
        return this.host;
    }

    /** The name the terminal is connected to by: its host. */
    public final String getName()
    {
        return this.host;
    }

    public final String getDescription()
    {
        return this.description;
    }

    public final boolean hasDescription()
    {
        return this.description != null;
    }

    public final InetAddress getInetAddress()
    {
        return this.address.getAddress();
    }

    /** Takes the description of another entry for the same address. */
    public final void updateFrom(final TerminalInfo other)
    {
        this.description = other.description;
    }

    public final boolean equals(final Object o)
    {
        if (!(o instanceof TerminalInfo))
        {
            return false;
        }
        TerminalInfo other = (TerminalInfo)o;
        return this.host == null ? other.host == null : this.host.equalsIgnoreCase(other.host);
    }

    public final int hashCode()
    {
        return this.host == null ? 0 : this.host.toLowerCase().hashCode();
    }

    public final String toString()
    {
        return getName();
    }
}

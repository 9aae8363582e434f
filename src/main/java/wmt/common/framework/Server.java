package wmt.common.framework;

/**
 * A server that software can be downloaded from, known by its name and address.
 */
public final class Server
{
    private final String name;
    private final String address;

    public Server(String name, String address)
    {
        this.name = name;
        this.address = address;
    }

    public final String getName()
    {
        return name;
    }

    public final String getAddress()
    {
        return address;
    }

    public final boolean equals(Object other)
    {
        return other instanceof Server && name.equals(((Server)other).name) && address.equals(((Server)other).address);
    }

    public final int hashCode()
    {
        return name.hashCode() ^ address.hashCode();
    }

    public final String toString()
    {
        return name + " (" + address + ")";
    }
}

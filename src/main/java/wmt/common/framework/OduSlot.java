package wmt.common.framework;

/**
 * One of the two slots an outdoor unit can stand in. The constants are compared by identity.
 */
public final class OduSlot
{
    public static final OduSlot FIRST = new OduSlot("First");

    public static final OduSlot SECOND = new OduSlot("Second");

    private final String name;

    private OduSlot(String name)
    {
        this.name = name;
    }

    public final String toString()
    {
        return name;
    }
}

package wmt.common.framework;

/**
 * The transmission standard that a signal, capacity or unit follows: ETSI, ANSI, or unknown when
 * the radio does not say.
 */
public final class StandardType
{
    public static final StandardType etsi = new StandardType("ETSI");
    public static final StandardType ansi = new StandardType("ANSI");
    public static final StandardType unknown = new StandardType("Unknown");

    private final String name;

    private StandardType(String name)
    {
        this.name = name;
    }

    public final String toString()
    {
        return name;
    }
}

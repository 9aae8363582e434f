package wmt.common.framework;

/**
 * One of the two sides of an outdoor unit pair. The constants are compared by identity.
 */
public final class OduSide
{
    public static final OduSide first = new OduSide("First");

    public static final OduSide second = new OduSide("Second");

    private final String name;

    private OduSide(String name)
    {
        this.name = name;
    }

    public final String toString()
    {
        return name;
    }
}

package wmt.common.framework;

/**
 * The tags that a unit with status tags, such as a status LED, keeps a status under: the default
 * tag and the secondary and tertiary ones. all lists them in that order.
 */
public final class StatusTag
{
    public static final StatusTag DEFAULT = new StatusTag("Default");
    public static final StatusTag SECONDARY = new StatusTag("Secondary");
    public static final StatusTag TERTIARY = new StatusTag("Tertiary");

    private final String name;

    private StatusTag(String name)
    {
        this.name = name;
    }

    /** Every tag, in a new array. */
    public static StatusTag[] all()
    {
        return new StatusTag[] { DEFAULT, SECONDARY, TERTIARY };
    }

    public final String toString()
    {
        return name;
    }
}

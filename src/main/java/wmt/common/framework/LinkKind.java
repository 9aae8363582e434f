package wmt.common.framework;

/**
 * The kind of a radio link as the link configuration shows it: the local end, the remote end, or
 * a protected remote end. Remote links carry a wayside channel, and a protected remote link
 * aggregates its two paths. The constants are compared by identity.
 */
public final class LinkKind implements FieldGroup
{
    public static final LinkKind LOCAL = new LinkKind("Local", false, false);

    public static final LinkKind REMOTE = new LinkKind("Remote", true, false);

    public static final LinkKind REMOTE_PROTECTED = new LinkKind("Remote protected", true, true);

    private final String name;

    private final boolean wayside;

    private final boolean aggregated;

    private LinkKind(String name, boolean wayside, boolean aggregated)
    {
        this.name = name;
        this.wayside = wayside;
        this.aggregated = aggregated;
    }

    public final boolean hasWayside()
    {
        return wayside;
    }

    public final boolean isAggregated()
    {
        return aggregated;
    }

    public final String toString()
    {
        return name;
    }
}

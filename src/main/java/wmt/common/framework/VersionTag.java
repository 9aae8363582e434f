package wmt.common.framework;

/**
 * The part that a ring's wrap configuration belongs to: the primary or the secondary wrap.
 */
public final class VersionTag
{
    public static final VersionTag WRAP_PRIMARY = new VersionTag("Primary wrap");
    public static final VersionTag WRAP_SECONDARY = new VersionTag("Secondary wrap");

    private final String name;

    private VersionTag(String name)
    {
        this.name = name;
    }

    public final String toString()
    {
        return name;
    }
}

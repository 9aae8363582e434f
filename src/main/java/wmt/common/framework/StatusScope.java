package wmt.common.framework;

/**
 * The scopes that a module's status is kept for: primary, secondary and tertiary. The overall
 * status of a module is that of its primary scope.
 */
public final class StatusScope
{
    public static final StatusScope PRIMARY = new StatusScope("Primary");
    public static final StatusScope SECONDARY = new StatusScope("Secondary");
    public static final StatusScope TERTIARY = new StatusScope("Tertiary");
    public static final StatusScope OVERALL = PRIMARY;

    private final String name;

    private StatusScope(String name)
    {
        this.name = name;
    }

    public final String toString()
    {
        return name;
    }
}

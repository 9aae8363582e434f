package wmt.common.framework;

/**
 * Whether a circuit row is in use: USED rows are checked for conflicts, FREE rows are not.
 */
public final class UsageState
{
    public static final UsageState FREE = new UsageState("Free");
    public static final UsageState USED = new UsageState("Used");

    private final String name;

    private UsageState(String name)
    {
        this.name = name;
    }

    public final String toString()
    {
        return name;
    }
}

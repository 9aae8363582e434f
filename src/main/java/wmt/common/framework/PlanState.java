package wmt.common.framework;

/**
 * The state of a protection plan as it is switched on. The constants are compared by identity.
 */
public final class PlanState
{
    public static final PlanState ENABLED = new PlanState("Enabled");

    public static final PlanState ENABLING = new PlanState("Enabling");

    private final String name;

    private PlanState(String name)
    {
        this.name = name;
    }

    public final String toString()
    {
        return name;
    }
}

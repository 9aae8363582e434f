package wmt.common.framework;

/**
 * The state of a protection plan as it is switched on (ProtectionInfo.getPlanState). The constants
 * are compared by identity.
 */
public final class PlanState
{
    public static final PlanState ENABLED = new PlanState("Enabled");

    public static final PlanState ENABLING = new PlanState("Enabling");

    public static final PlanState DISABLED = new PlanState("Disabled");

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

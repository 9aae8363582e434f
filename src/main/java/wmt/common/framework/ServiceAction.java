package wmt.common.framework;

/**
 * How a request made to a service ended. The constants are compared by identity.
 */
public final class ServiceAction
{
    public static final ServiceAction SUCCEEDED = new ServiceAction("Succeeded");

    public static final ServiceAction SUCCEEDED_WITH_WARNINGS = new ServiceAction("Succeeded with warnings");

    public static final ServiceAction FAILED = new ServiceAction("Failed");

    public static final ServiceAction NOT_RESPONDING = new ServiceAction("Not responding");

    private final String name;

    private ServiceAction(String name)
    {
        this.name = name;
    }

    public final String toString()
    {
        return name;
    }
}

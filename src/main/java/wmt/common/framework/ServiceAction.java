package wmt.common.framework;

/**
 * What an event that a service or state controller fires reports: how a request made to a service
 * ended, or the kind of change (created, changed, updated, removed, pending, forced or forced
 * refresh, or the default kind) by which PublishRules decides whether it is published. The
 * constants are compared by identity.
 */
public final class ServiceAction
{
    public static final ServiceAction SUCCEEDED = new ServiceAction("Succeeded");

    public static final ServiceAction SUCCEEDED_WITH_WARNINGS = new ServiceAction("Succeeded with warnings");

    public static final ServiceAction FAILED = new ServiceAction("Failed");

    public static final ServiceAction NOT_RESPONDING = new ServiceAction("Not responding");

    public static final ServiceAction CHANGE = new ServiceAction("Change");

    public static final ServiceAction CREATE = new ServiceAction("Create");

    public static final ServiceAction DEFAULT = new ServiceAction("Default");

    public static final ServiceAction FORCED = new ServiceAction("Forced");

    public static final ServiceAction FORCED_REFRESH = new ServiceAction("Forced refresh");

    public static final ServiceAction PENDING = new ServiceAction("Pending");

    public static final ServiceAction REMOVE = new ServiceAction("Remove");

    public static final ServiceAction UPDATE = new ServiceAction("Update");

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

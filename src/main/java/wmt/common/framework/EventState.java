package wmt.common.framework;

/**
 * The state of an event in the event list: informational, active, cleared, acknowledged, pending or locked. The constants are compared by identity.
 */
public final class EventState
{
    public static final EventState ACKNOWLEDGED = new EventState("Acknowledged");

    public static final EventState ACTIVE = new EventState("Active");

    public static final EventState CLEARED = new EventState("Cleared");

    public static final EventState INFORMATIONAL = new EventState("Informational");

    public static final EventState LOCK = new EventState("Locked");

    public static final EventState PENDING = new EventState("Pending");

    private final String name;

    private EventState(String name)
    {
        this.name = name;
    }

    public final String getName()
    {
        return name;
    }

    public final String toString()
    {
        return name;
    }
}

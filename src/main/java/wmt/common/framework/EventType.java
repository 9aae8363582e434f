package wmt.common.framework;

/**
 * The kind of change an event reports (created, changed, updated, removed, pending, forced or forced refresh, or the default kind); PublishRules decides by it whether an event is published. The constants are compared by identity.
 */
public final class EventType
{
    public static final EventType CHANGE = new EventType("Change");

    public static final EventType CREATE = new EventType("Create");

    public static final EventType DEFAULT = new EventType("Default");

    public static final EventType FORCED = new EventType("Forced");

    public static final EventType FORCED_REFRESH = new EventType("Forced refresh");

    public static final EventType PENDING = new EventType("Pending");

    public static final EventType REMOVE = new EventType("Remove");

    public static final EventType UPDATE = new EventType("Update");

    private final String name;

    private EventType(String name)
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

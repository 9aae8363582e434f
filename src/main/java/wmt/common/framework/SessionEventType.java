package wmt.common.framework;

/**
 * What changed in a session with the terminal. The constants are compared by identity.
 */
public final class SessionEventType
{
    public static final SessionEventType LOCK_CHANGED = new SessionEventType("Lock changed");

    public static final SessionEventType PENDING_CHANGES = new SessionEventType("Pending changes");

    private final String name;

    private SessionEventType(String name)
    {
        this.name = name;
    }

    public final String toString()
    {
        return name;
    }
}

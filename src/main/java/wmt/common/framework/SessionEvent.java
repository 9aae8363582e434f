package wmt.common.framework;

import java.util.EventObject;

/**
 * Tells that something of a session changed, such as its lock or its pending changes.
 */
public final class SessionEvent extends EventObject
{
    private final SessionEventType type;

    public SessionEvent(Object source, SessionEventType type)
    {
        super(source);
        this.type = type;
    }

    public final SessionEventType getType()
    {
        return type;
    }
}

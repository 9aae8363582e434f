package wmt.common.framework;

import unnamed.BooleanListener;
import unnamed.DialogContext;

/**
 * Registered with the connection to one terminal: each time the connection's session toggles,
 * the ConnectionManager tells its status listeners about that terminal.
 */
final class SessionHandler implements BooleanListener
{
    private final ConnectionManager manager;
    private final DialogContext point;

    SessionHandler(ConnectionManager manager, DialogContext point)
    {
        this.manager = manager;
        this.point = point;
    }

    public final void onToggle(boolean state)
    {
        manager.fireStatusChanged(point);
    }
}

package wmt.common.framework;

import unnamed.BooleanListener;
import unnamed.Consumer;
import unnamed.DialogContext;

/**
 * Tells each connection-status listener that it is handed whether the connection manager is now
 * connected to one terminal.
 */
final class StatusChangeNotifier implements Consumer
{
    private final ConnectionManager manager;

    private final DialogContext item;

    StatusChangeNotifier(ConnectionManager manager, DialogContext item)
    {
        this.manager = manager;
        this.item = item;
    }

    public final void accept(Object listener)
    {
        ((BooleanListener) listener).onToggle(manager.isConnectedTo(item));
    }
}

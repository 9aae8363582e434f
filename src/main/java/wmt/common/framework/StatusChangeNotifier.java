package wmt.common.framework;

import unnamed.BooleanListener;
import unnamed.Consumer;
import unnamed.ItemType;

/**
 * Tells each connection-status listener that it is handed whether the connection manager is now
 * connected to one terminal.
 */
final class StatusChangeNotifier implements Consumer
{
    private final ConnectionManager manager;

    private final ItemType item;

    StatusChangeNotifier(ConnectionManager manager, ItemType item)
    {
        this.manager = manager;
        this.item = item;
    }

    public final void accept(Object listener)
    {
        ((BooleanListener) listener).onToggle(manager.isConnectedTo(item));
    }
}

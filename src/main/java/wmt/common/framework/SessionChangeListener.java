package wmt.common.framework;

import unnamed.Consumer;
import unnamed.Refreshable3;
import unnamed.ValueChangeEvent;
import unnamed.ValueChangeListener2;

/**
 * Hears each change of state of a connection that the ConnectionManager made, and has the
 * manager's listeners read their sources again.
 */
final class SessionChangeListener implements ValueChangeListener2, Consumer
{
    private final ConnectionManager manager;

    SessionChangeListener(ConnectionManager manager)
    {
        this.manager = manager;
    }

    public final void onValueChanged(ValueChangeEvent event)
    {
        manager.listeners.forEachSafe(this);
    }

    public final void accept(Object listener)
    {
        ((Refreshable3)listener).getSources();
    }
}

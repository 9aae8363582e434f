/*
 * A listener registry typed for DataListener and SourceEvent that delivers each event by calling
 * onDataChanged on a listener. The two class objects are found through array component types and
 * cached in static fields when the first instance is built.
 */
package unnamed;

import java.util.EventListener;
import java.util.EventObject;

public final class ListenerEventMulticaster extends ListenerRegistry
{
    // Static Fields

    private static Class listenerClass;
    private static Class eventClass;

    // Constructors

    public ListenerEventMulticaster()
    {
        super( listenerClass(), eventClass() );
    }

    // Methods

    private static Class listenerClass()
    {
        Class type = ListenerEventMulticaster.listenerClass;
        if (type == null)
        {
            type = new DataListener[0].getClass()
                    .getComponentType();
            ListenerEventMulticaster.listenerClass = type;
        }
        return type;
    }

    private static Class eventClass()
    {
        Class type = ListenerEventMulticaster.eventClass;
        if (type == null)
        {
            type = new SourceEvent[0].getClass().getComponentType();
            ListenerEventMulticaster.eventClass = type;
        }
        return type;
    }

    /**
     * Both arguments are cast, so only DataListener instances and SourceEvent events may pass
     * through here.
     */
    protected void dispatch(EventListener listener, EventObject event)
    {
        ((DataListener) listener).onDataChanged( (SourceEvent) event );
    }
}

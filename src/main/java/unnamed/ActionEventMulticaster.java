/*
 * Fans ActionEvents out to ActionListeners by handing the ListenerRegistry base the ActionListener
 * and ActionEvent classes. fire passes an event to fireEvent, and dispatch is the per-listener
 * hook that casts and delivers it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventListener;
import java.util.EventObject;

public final class ActionEventMulticaster extends ListenerRegistry {
    private static Class listenerClass = null;
    private static Class eventClass = null;

    public ActionEventMulticaster() {
        super(findListenerClass(), findEventClass());
    }

    /**
     * Takes the class from an empty array's component type and keeps it in the static field, so
     * later calls skip the array allocation.
     */
    private static Class findListenerClass() {
        Class type = listenerClass;
        if(type == null) {
            ActionListener[] listeners = new ActionListener[0];
            type = listenerClass = listeners.getClass().getComponentType();
        }

        return type;
    }

    private static Class findEventClass() {
        Class type = eventClass;
        if(type == null) {
            ActionEvent[] events = new ActionEvent[0];
            type = eventClass = events.getClass().getComponentType();
        }

        return type;
    }

    /**
     * A listener or event of any other type fails here with ClassCastException.
     */
    protected final void dispatch(EventListener listener, EventObject event) {
        ((ActionListener)listener).actionPerformed((ActionEvent)event);
    }

    public final void addActionListener(ActionListener listener) {
        addListener(listener);
    }

    /**
     * Same as addActionListener; both forward to addListener.
     */
    public final void add(ActionListener listener) {
        addListener(listener);
    }

    /** Hands the event to every registered listener. */
    public final void fire(ActionEvent event) {
        fireEvent(event);
    }
}

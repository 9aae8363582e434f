/*
 * The listeners of one event source, in the order they were added; adding a listener twice keeps
 * one entry. A fired ModelEvent reaches the ModelChangeListeners and a StateChangeEvent the
 * PortalListeners; forEach hands every listener to a consumer. Firing works on a copy of the
 * list, so a listener may add or remove listeners while it is called.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;

import unnamed.Consumer;

public final class ListenerList
{
    private final List listeners = new ArrayList();

    public final synchronized void add(Object listener) {
        if (listener == null)
            throw new NullPointerException();
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    /**
     * Adds the listener at the given place, 0 for the first one to be called.
     */
    public final synchronized void add(int index, Object listener) {
        if (listener == null)
            throw new NullPointerException();
        listeners.remove(listener);
        listeners.add(Math.min(index, listeners.size()), listener);
    }

    public final synchronized void remove(Object listener) {
        listeners.remove(listener);
    }

    public final void addListener(ModelChangeListener listener) {
        add(listener);
    }

    public final void removeListener(ModelChangeListener listener) {
        remove(listener);
    }

    private synchronized Object[] snapshot() {
        return listeners.toArray();
    }

    public final void fire(EventObject event) {
        Object[] targets = snapshot();
        for (int i = 0; i < targets.length; i++) {
            if (event instanceof ModelEvent && targets[i] instanceof ModelChangeListener)
                ((ModelChangeListener) targets[i]).modelChanged((ModelEvent) event);
            else if (event instanceof StateChangeEvent && targets[i] instanceof PortalListener)
                ((PortalListener) targets[i]).modelChanged((StateChangeEvent) event);
        }
    }

    public final void fireEvent(ModelEvent event) {
        fire(event);
    }

    public final void dispatch(StateChangeEvent event) {
        fire(event);
    }

    public final void forEach(Consumer consumer) {
        Object[] targets = snapshot();
        for (int i = 0; i < targets.length; i++)
            consumer.accept(targets[i]);
    }
}

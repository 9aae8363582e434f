package wmt.common.framework;

import javax.swing.event.EventListenerList;

public final class EventDispatcher
{

    public EventDispatcher()
    {
        listeners = new EventListenerList();
    }

    public void addListener(ServiceActionListener listener)
    {
        if(listener == null)
        {
            throw new NullPointerException();
        } else
        {
            // removed first so a listener is never registered twice
            listeners.remove(listenerClass == null ? listenerClass = new ServiceActionListener[0].getClass().getComponentType() : listenerClass, listener);
            listeners.add(listenerClass == null ? listenerClass = new ServiceActionListener[0].getClass().getComponentType() : listenerClass, listener);
            return;
        }
    }

    public void removeListener(ServiceActionListener listener)
    {
        if(listener == null)
        {
            throw new NullPointerException();
        } else
        {
            listeners.remove(listenerClass == null ? listenerClass = new ServiceActionListener[0].getClass().getComponentType() : listenerClass, listener);
            return;
        }
    }

    public void fireEvent(Object source, String address, ServiceAction type, String data[])
    {
        ServiceActionEvent event = new ServiceActionEvent(source, address, type, data);
        Object listeners[] = this.listeners.getListenerList();
        for(int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if(listeners[i] != (listenerClass == null ? listenerClass = new ServiceActionListener[0].getClass().getComponentType() : listenerClass))
                continue;
            ((ServiceActionListener)listeners[i + 1]).serviceActionPerformed(event);
        }

    }

    private EventListenerList listeners;
    private static Class listenerClass;
}

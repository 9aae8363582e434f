package wmt.common.framework;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Hands model changes to the listeners of the service they come from, later, on the event
 * thread. An event posted again before it went out goes out once.
 */
public final class ChangeDispatcher
{
    private final List pending = new ArrayList();

    public final void post(ModelChangeEvent event)
    {
        synchronized (this)
        {
            if (pending.contains(event))
                return;
            pending.add(event);
        }
        SwingUtilities.invokeLater(new Delivery(this));
    }

    /** Sends out the events posted so far, in the order they came. */
    final void deliver()
    {
        Object[] events;
        synchronized (this)
        {
            events = pending.toArray();
            pending.clear();
        }
        for (int i = 0; i < events.length; i++)
        {
            ModelChangeEvent event = (ModelChangeEvent) events[i];
            if (event.getSource() instanceof AbstractService)
                ((AbstractService) event.getSource()).fireChanged(event);
        }
    }

    /** Runs a delivery on the event thread. */
    private static final class Delivery implements Runnable
    {
        private final ChangeDispatcher owner;

        Delivery(ChangeDispatcher owner)
        {
            this.owner = owner;
        }

        public final void run()
        {
            owner.deliver();
        }
    }
}

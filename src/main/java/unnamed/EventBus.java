package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Hands progress events to the registered listeners, one event after the other, on the Swing
 * event thread.
 */
public final class EventBus
{
    private final List listeners = new ArrayList();

    public final synchronized void register(ChangeListener2 listener)
    {
        if (!listeners.contains(listener))
        {
            listeners.add(listener);
        }
    }

    public final synchronized void unregister(ChangeListener2 listener)
    {
        listeners.remove(listener);
    }

    /**
     * Queues the event for the listeners registered when it is posted.
     */
    public final void post(final ProgressEvent event)
    {
        final ChangeListener2[] targets;
        synchronized (this)
        {
            targets = (ChangeListener2[])listeners.toArray(new ChangeListener2[listeners.size()]);
        }
        SwingUtilities.invokeLater(new Runnable() {
            public void run()
            {
                for (int i = 0; i < targets.length; i++)
                {
                    targets[i].changed(event);
                }
            }
        });
    }
}

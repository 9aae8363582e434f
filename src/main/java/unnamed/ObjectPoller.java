package unnamed;

import javax.swing.Timer;

import portal.publishers.ValueSource2;
import syviza.definition.ObjectDef;
import wmt.common.framework.ContextId;
import wmt.common.framework.Locatable;

/**
 * Reads single objects at a location for a sensor model. While started and enabled it tells its
 * listener of every change of the objects, and again at the polling rate.
 */
public final class ObjectPoller
{
    private final ObjectDef[] definitions;
    private final ValueSource2[] values;
    private final Refreshable3 listener;
    private final Timer timer;
    private boolean started;
    private boolean enabled = true;
    /** Whether the listener is attached to the values: a listener never attached is not detached. */
    private boolean attached;

    public ObjectPoller(PublisherSource source, Locatable locatable, ObjectDef[] definitions, Refreshable3 listener)
    {
        Scope scope = new Scope(source, ContextId.from(locatable.getLocation()));
        this.definitions = definitions;
        this.values = new ValueSource2[definitions.length];
        for (int i = 0; i < definitions.length; i++)
        {
            values[i] = scope.queryFirst(definitions[i]);
        }
        this.listener = listener;
        this.timer = new Timer(10000, new EntryDataSource.RefreshTicker(listener));
    }

    /** Sets the polling interval in milliseconds; 0 or less stops the periodic refresh. */
    public final void setRate(int rate)
    {
        if (rate > 0)
        {
            timer.setDelay(rate);
            timer.setInitialDelay(rate);
        }
        update(rate > 0);
    }

    public final void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
        update(true);
    }

    public final void start()
    {
        started = true;
        update(true);
    }

    public final void stop()
    {
        started = false;
        update(true);
    }

    private void update(boolean polling)
    {
        boolean active = started && enabled;
        for (int i = 0; i < values.length; i++)
        {
            if (attached)
            {
                values[i].detach(listener);
            }
            if (active)
            {
                values[i].attach(listener);
            }
        }
        attached = active;
        if (active && polling)
        {
            timer.restart();
        }
        else
        {
            timer.stop();
        }
    }

    /** True once every object has a value. */
    public final boolean isAvailable()
    {
        for (int i = 0; i < values.length; i++)
        {
            if (!values[i].hasValue())
            {
                return false;
            }
        }
        return true;
    }

    /** The current value of one of the polled objects; null for an object not polled. */
    public final Object getValue(ObjectDef definition)
    {
        for (int i = 0; i < definitions.length; i++)
        {
            if (definitions[i] == definition)
            {
                return values[i].getValue();
            }
        }
        return null;
    }
}

package unnamed;

import javax.swing.Timer;

import portal.publishers.Table;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import wmt.common.framework.ContextId;
import wmt.common.framework.Locatable;

/**
 * Reads a table of objects at a location for a sensor model: one row per instance, one column per
 * object definition. While started and enabled it tells its listener of every change of the table,
 * and again at the polling rate.
 */
public final class EntryDataSource
{
    private final Table table;
    private final Refreshable3 listener;
    private final Timer timer;
    private boolean started;
    private boolean enabled = true;

    public EntryDataSource(PublisherSource source, Locatable locatable, ObjectDef[] definitions, Refreshable3 listener)
    {
        this.table = new Scope(source, ContextId.from(locatable.getLocation())).queryList(definitions);
        this.listener = listener;
        this.timer = new Timer(10000, new RefreshTicker(listener));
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
        table.detach(listener);
        if (active)
        {
            table.attach(listener);
        }
        if (active && polling)
        {
            timer.restart();
        }
        else
        {
            timer.stop();
        }
    }

    public final boolean isLoaded()
    {
        return table.isLoaded();
    }

    public final int getCount()
    {
        return table.getRowCount();
    }

    /** A cell's value; a context's name reads as the context it names (invalid when none). */
    public final Object getValue(int row, ObjectDef definition)
    {
        Object value = table.getValue(row, definition);
        if (definition == MibDefinitions.licenseDetailsContextName && value instanceof String)
        {
            return new DefaultConverter(ContextId.invalid).transform(value);
        }
        return value;
    }

    /** Tells the listener again at each tick of the polling timer. */
    static final class RefreshTicker implements java.awt.event.ActionListener
    {
        private final Refreshable3 listener;

        RefreshTicker(Refreshable3 listener)
        {
            this.listener = listener;
        }

        public final void actionPerformed(java.awt.event.ActionEvent event)
        {
            listener.getSources();
        }
    }
}

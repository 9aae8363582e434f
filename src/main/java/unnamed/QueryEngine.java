package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import portal.publishers.ErrorList;
import portal.publishers.Table;
import syviza.definition.ObjectDef;

/**
 * Reads the rows of a set of objects at one location and tells its listener each time they
 * change, and again on every tick of its rate while it runs. It reads only while it is both
 * started and enabled; a failure of the read is kept as its error and messages.
 */
final class QueryEngine
{
    private final PublisherSource context;
    private final wmt.common.framework.Locatable location;
    private final ObjectDef[] types;
    private final Refreshable3 listener;
    private final Refreshable3 changeForwarder = new Forwarder();
    private final Timer timer;
    private Table table;
    private boolean started = false;
    private boolean enabled = true;

    QueryEngine(PublisherSource context, wmt.common.framework.Locatable location, ObjectDef[] types, ActionAdapter listener)
    {
        this.context = context;
        this.location = location;
        this.types = types;
        this.listener = listener;
        this.timer = new Timer(5000, new TickListener());
    }

    public final void setRate(int rate)
    {
        if (rate > 0)
        {
            timer.setDelay(rate);
            timer.setInitialDelay(rate);
        }
    }

    public final void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
        update();
    }

    public final void start()
    {
        started = true;
        update();
    }

    public final void stop()
    {
        started = false;
        update();
    }

    /** Attaches to the rows while started and enabled, and detaches otherwise. */
    private void update()
    {
        if (started && enabled)
        {
            if (table == null)
            {
                Scope scope = new Scope(context, wmt.common.framework.ContextId.from(location.getLocation()));
                table = scope.queryList(types);
                table.attach(changeForwarder);
            }
            timer.start();
        }
        else
        {
            timer.stop();
            if (table != null)
            {
                table.detach(changeForwarder);
                table = null;
            }
        }
    }

    /** Whether the rows have been read. */
    public final boolean isComplete()
    {
        return table != null && table.hasValue();
    }

    /** Whether the read failed. */
    public final boolean hasFailed()
    {
        return table != null && table.getState().hasErrors();
    }

    /** FAILED when the read failed, SKIPPED otherwise. */
    public final StatusLevel getError()
    {
        return hasFailed() ? StatusLevel.FAILED : StatusLevel.SKIPPED;
    }

    /** The messages of the failed read; none when it did not fail. */
    public final String[] getFailure()
    {
        if (!hasFailed())
            return new String[0];
        ErrorList errors = table.getState();
        return new String[] { errors.joinMessages() };
    }

    public final int getRowCount()
    {
        return isComplete() ? table.getRowCount() : 0;
    }

    /** The value of one object in one row. */
    public final Object getValue(int row, ObjectDef type)
    {
        return table.getValue(row, type);
    }

    /** Passes changes of the rows on to the listener. */
    private final class Forwarder implements Refreshable3
    {
        public final void getSources()
        {
            listener.getSources();
        }
    }

    /** Passes each tick of the rate on to the listener while rows are read. */
    private final class TickListener implements ActionListener
    {
        public final void actionPerformed(ActionEvent event)
        {
            if (table != null)
                listener.getSources();
        }
    }
}

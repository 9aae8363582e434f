package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.AbstractService;
import wmt.common.framework.AddressedTarget;
import wmt.common.framework.DataSource;
import wmt.common.framework.LedPanelStatus;
import wmt.common.framework.ModelChangeEvent;
import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.PhysicalComponent;
import wmt.common.sensormodels.ChannelMapper;

/**
 * Takes the units of a terminal to a requested software activation state: start gives each unit
 * that the progress sensor shows able to take the state a SessionController, which writes the
 * state (after the load settings of the client, for a load) and watches the unit until it is done.
 * The manager gathers the sessions' failure messages and ends, and tells its listeners with a
 * "CommitSending" change when sending starts, pauses or stops and a "CommitCompletion" change when
 * every session has ended or the result is read again.
 */
public final class ActivationManager extends AbstractService implements ModelChangeListener
{
    /** The terminal the units belong to. */
    final AddressedTarget address;

    /** The sensor of each unit's load and activation progress. */
    final ChannelMapper model;

    /** The sensor the sessions' state watchers follow: the same progress sensor. */
    final ChannelMapper target;

    /** The sensor whose settled state ends a session's watch: the same progress sensor. */
    final ChannelMapper stateModel;

    /** Where a load tells the units to fetch the software; null until a client is set. */
    FtpAccess loadSettings;

    /** The state the last start asked for. */
    ActivationState state;

    private final List sessions = new ArrayList();

    private final List messages = new ArrayList();

    private boolean failed;

    private Activation result;

    /** Set while start is still starting its sessions, so that an early end does not end the transfer. */
    private boolean starting;

    public ActivationManager(AddressedTarget address, ChannelMapper progress, DataSource context)
    {
        super(context);
        ContextValidator.requireNonNull(address, progress);
        this.address = address;
        this.model = progress;
        this.target = progress;
        this.stateModel = progress;
        addServiceDependencies(progress);
    }

    public final synchronized void setClient(FtpAccess client)
    {
        loadSettings = client;
    }

    /**
     * Sends the state to every unit that is available and shown for it; the sessions of an earlier
     * start are disconnected and its result and messages dropped.
     */
    public final void start(ActivationState requested)
    {
        List started;
        synchronized (this)
        {
            for (Iterator i = sessions.iterator(); i.hasNext();)
                ((SessionController) i.next()).disconnect();
            sessions.clear();
            messages.clear();
            failed = false;
            result = null;
            state = requested;
            PhysicalComponent[] units = model.getTimeZone2();
            for (int i = 0; i < units.length; i++)
            {
                LedPanelStatus status = model.mapChannel(units[i]);
                if (status.isAvailable() && status.isVisibleFor(requested))
                    sessions.add(new SessionController(this, units[i]));
            }
            started = new ArrayList(sessions);
            starting = true;
        }
        // Each session's start tells the listeners that it is sending.
        for (Iterator i = started.iterator(); i.hasNext();)
            ((SessionController) i.next()).start();
        synchronized (this)
        {
            starting = false;
        }
        sessionEnded();
    }

    /**
     * Reads the result again: listeners are told of the current completion state. A result that
     * has been reported is taken (the service reloads once it has shown it), so the reload tells of
     * none and the service's change ends.
     */
    public final void reload()
    {
        synchronized (this)
        {
            if (!isSending())
                result = null;
        }
        fire("CommitCompletion", getResult());
    }

    public final synchronized ActivationState getState()
    {
        return state;
    }

    /** The state the sessions write to their units. */
    public final synchronized ActivationState getRequestedState()
    {
        return state;
    }

    /** True while a session is still working on its unit. */
    public final synchronized boolean isSending()
    {
        for (Iterator i = sessions.iterator(); i.hasNext();)
            if (((SessionController) i.next()).isActive())
                return true;
        return false;
    }

    public final synchronized boolean hasResult()
    {
        return result != null;
    }

    public final synchronized Activation getResult()
    {
        return result;
    }

    public final synchronized String[] getMessages()
    {
        return (String[]) messages.toArray(new String[messages.size()]);
    }

    /** A change of the progress sensor: the listeners are told, as the units' states moved on. */
    public final void modelChanged(ModelEvent event)
    {
        notifyModelChangeListenersNewSource(event.getSource());
        // A result that came in while no service listened (its screen shown again meanwhile, as
        // Refresh does) is told now: the service takes it and reloads, which drops it.
        if (hasResult())
            fire("CommitCompletion", getResult());
    }

    protected final void onPrepareService()
    {
        model.addModelChangeListener(this);
        super.onPrepareService();
    }

    protected final void onCancelService()
    {
        model.removeModelChangeListener(this);
        super.onCancelService();
    }

    /** Once no session is active the transfer has ended: failed if any session failed. */
    private void sessionEnded()
    {
        Activation outcome;
        synchronized (this)
        {
            if (starting || result != null || isSending())
                return;
            result = failed ? Activation.FAILED : Activation.SUCCEEDED;
            outcome = result;
        }
        fire("CommitSending", outcome);
        fire("CommitCompletion", outcome);
    }

    private void fire(String property, Object value)
    {
        ModelChangeEvent event = new ModelChangeEvent(this, property);
        event.setProperty(property, value == null ? Boolean.TRUE : value);
        fireChanged(event);
    }

    /** A session's failure: the first line is a title, the others the message. */
    static void addFailure(ActivationManager manager, String as[])
    {
        synchronized (manager)
        {
            manager.failed = true;
            for (int i = 0; i < as.length; i++)
                manager.messages.add(as[i]);
        }
    }

    /** A session stopped after a failure. */
    static void sessionFailed(ActivationManager manager)
    {
        manager.sessionEnded();
    }

    /** A session's unit reached the requested state. */
    static void sessionCompleted(ActivationManager manager)
    {
        manager.sessionEnded();
    }

    /** A session paused or went on: the listeners see the sending state again. */
    static void fireSendingState(ActivationManager manager)
    {
        manager.fire("CommitSending", manager.getState());
    }
}

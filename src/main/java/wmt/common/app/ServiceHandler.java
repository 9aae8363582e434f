package wmt.common.app;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import wmt.common.framework.AbstractService;
import wmt.common.framework.DataSource;

/**
 * The base of the services reached through a proxy on the terminal. The framework's listeners of
 * the proxy's state and events (ServiceStateAdapter, ServiceEventListener) mark it connecting,
 * busy, refreshing and ready; once an update is finished the service reports ready, with the
 * warnings added meanwhile, to its requesters. While the terminal does not respond, the watchdog
 * tells the service again each time its period passes without an answer.
 */
public abstract class ServiceHandler
extends AbstractService
{
    /** How long the watchdog waits for an answer before it tells the service again. */
    private static final int RESPONSE_PERIOD = 30000;

    /** True while the service is in use through its proxy. */
    public boolean serviceActive;

    /** The proxy the service is reached through, or null while there is none. */
    public Object serviceProxy;

    public final ResponseWatchdog responseWatchdog = new ResponseWatchdog(this);

    /** True from the loss of the proxy until the next update is finished; read by updateState. */
    protected boolean connecting;

    /** True while an update is under way. */
    protected boolean busy;

    /** True while the models are read again. */
    protected boolean refreshing;

    /** Whether the last update was ready with warnings. */
    protected boolean warned;

    protected ServiceHandler(final DataSource context)
    {
        super(context);
    }

    /** Works out the service's state again from what its proxy last reported. */
    public abstract void updateState();

    /** Called each time the terminal has not answered the service within the watchdog's period. */
    public abstract void onServiceNotResponding();

    /** Tells the listeners of the service's models that they changed. */
    public final void notifyModelChangeListeners(final Object source, final Object change)
    {
        notifyModelChangeListeners();
    }

    public static void setConnecting(final ServiceHandler handler, final boolean connecting)
    {
        synchronized (handler)
        {
            handler.connecting = connecting;
        }
    }

    public static void setBusy(final ServiceHandler handler, final boolean busy)
    {
        synchronized (handler)
        {
            handler.busy = busy;
        }
    }

    public static void setRefreshing(final ServiceHandler handler, final boolean refreshing)
    {
        synchronized (handler)
        {
            handler.refreshing = refreshing;
        }
    }

    /**
     * @param deployed whether the update was made
     * @param warned whether it came with warnings
     */
    public static void setReady(final ServiceHandler handler, final boolean deployed,
        final boolean warned)
    {
        synchronized (handler)
        {
            handler.warned = deployed && warned;
        }
    }

    /** Drops the proxy; the service is reached again through the next one. */
    public static void disconnectService(final ServiceHandler handler)
    {
        handler.responseWatchdog.stop();
        synchronized (handler)
        {
            handler.serviceActive = false;
            handler.serviceProxy = null;
        }
    }

    /** Marks the service connecting and asks it to read its information again. */
    public static void reconnectService(final ServiceHandler handler)
    {
        setConnecting(handler, true);
        handler.renewServiceInformation();
    }

    /** Ends an update: the service is in use again and reports ready to its requesters. */
    public static void finishUpdate(final ServiceHandler handler)
    {
        handler.responseWatchdog.stop();
        synchronized (handler)
        {
            handler.connecting = false;
            handler.busy = false;
            handler.refreshing = false;
            handler.serviceActive = true;
        }
        handler.onServiceReady();
    }

    /** Tells the service, each period that passes without an answer, that none came. */
    public static final class ResponseWatchdog
    implements ActionListener
    {
        private final ServiceHandler handler;

        private final Timer timer;

        ResponseWatchdog(final ServiceHandler handler)
        {
            this.handler = handler;
            this.timer = new Timer(RESPONSE_PERIOD, this);
            timer.setRepeats(false);
        }

        /** Starts the wait for an answer again from now. */
        public final void reset()
        {
            timer.restart();
        }

        final void stop()
        {
            timer.stop();
        }

        public final void actionPerformed(final ActionEvent event)
        {
            handler.onServiceNotResponding();
        }
    }
}

/*
 * The base of the services that live in a data source's context. A service starts when the first
 * requester registers with it: it registers itself with the managed services it depends on, and
 * once all of them are ready it prepares itself (onPrepareService) and reports ready, ready with
 * warnings, or failed to every requester. It stops when the last requester leaves
 * (onCancelService). Between the two it may listen to its monitored models, whose changes reach
 * onMonitoredModelChange. Every running service is a node of the static tree _tree.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;

public abstract class AbstractService implements ManagedService
{
    /** The tree of the services that are running, for the debug view. */
    static final ChannelTreeModel _tree = new ChannelTreeModel();

    protected final DataSource context;

    private final List holders = new ArrayList();

    private final Map requesters = new HashMap();

    private final EventListenerList listeners = new EventListenerList();

    private final ModelChangeListener monitorListener = new MonitorListener();

    private final List warnings = new ArrayList();

    final DependantsTracker _dependantsTracker = new DependantsTracker();

    private boolean started;

    private boolean ready;

    private boolean failed;

    private boolean listening;

    private boolean alwaysAvailable;

    private String[] failure;

    /** The task that reads the model's values from the terminal and writes them back; or none. */
    private unnamed.BackgroundTask task;

    /** Whether the user changed the values since the task last wrote them. */
    private boolean modified;

    private boolean coalescing;

    private boolean changeHeld;

    protected AbstractService(DataSource context) {
        this.context = context;
    }

    public String getName() {
        return context != null ? context.getName() + "." + getClass().getName() : getClass().getName();
    }

    /**
     * Adds services that must be ready before this one prepares; only managed services are waited
     * for.
     */
    protected final synchronized void addServiceDependencies(Object... services) {
        for (int i = 0; i < services.length; i++) {
            if (services[i] == null)
                throw new NullPointerException();
            if (services[i] instanceof ManagedService)
                holders.add(new ModelHolder(this, (ManagedService) services[i], false));
        }
    }

    /**
     * Adds one service that must be ready before this one prepares; when monitored is set, its
     * changes are heard as well.
     */
    protected final synchronized void addServiceDependencies(ManagedService service, boolean monitored) {
        addServiceDependencies(new Object[] { service });
        if (monitored)
            holders.add(new ModelHolder(this, service, true));
    }

    /**
     * As addServiceDependencies(service, monitored); an optional service may be absent (null), and
     * then nothing is added.
     */
    protected final synchronized void addServiceDependencies(ManagedService service, boolean monitored, boolean optional) {
        if (service != null || !optional)
            addServiceDependencies(service, monitored);
    }

    /**
     * Adds a model whose changes the service hears while it listens to its monitored models.
     */
    protected final synchronized void addMonitoredModel(ManagedService model) {
        if (model == null)
            throw new NullPointerException();
        holders.add(new ModelHolder(this, model, true));
    }

    /**
     * Adds a model whose changes the service hears while it listens to its monitored models; when
     * now is set and the service is listening already, it hears the model at once, otherwise from
     * the next time it starts listening.
     */
    protected final void addMonitoredModel(ManagedService model, boolean now) {
        boolean listen;
        synchronized (this) {
            addMonitoredModel(model);
            listen = now && listening;
        }
        if (listen)
            model.addModelChangeListener(monitorListener);
    }

    protected final void startListeningToMonitoredModels() {
        List models = monitoredModels();
        synchronized (this) {
            if (listening)
                return;
            listening = true;
        }
        for (Iterator it = models.iterator(); it.hasNext();)
            ((ManagedService) it.next()).addModelChangeListener(monitorListener);
    }

    protected final void stopListeningToMonitoredModels() {
        List models = monitoredModels();
        synchronized (this) {
            if (!listening)
                return;
            listening = false;
        }
        for (Iterator it = models.iterator(); it.hasNext();)
            ((ManagedService) it.next()).removeModelChangeListener(monitorListener);
    }

    private synchronized List monitoredModels() {
        List models = new ArrayList();
        for (Iterator it = holders.iterator(); it.hasNext();) {
            ModelHolder holder = (ModelHolder) it.next();
            if (holder.isEnabled())
                models.add(holder.getModel());
        }
        return models;
    }

    private synchronized List dependencies() {
        List models = new ArrayList();
        for (Iterator it = holders.iterator(); it.hasNext();) {
            ModelHolder holder = (ModelHolder) it.next();
            // A service named twice is one dependency: it answers a request once.
            if (!holder.isEnabled() && !models.contains(holder.getModel()))
                models.add(holder.getModel());
        }
        return models;
    }

    /** Called with each change of a monitored model; by default nothing happens. */
    protected void onMonitoredModelChange(ModelEvent event) {
    }

    /** Called with each change that a monitored service reports; by default as any other change. */
    protected void onMonitoredModelChange(ModelChangeEvent event) {
        onMonitoredModelChange((ModelEvent) event);
    }

    public final void addModelChangeListener(ModelChangeListener listener) {
        if (listener == null)
            throw new NullPointerException();
        synchronized (listeners) {
            listeners.remove(ModelChangeListener.class, listener);
            listeners.add(ModelChangeListener.class, listener);
        }
    }

    public final void removeModelChangeListener(ModelChangeListener listener) {
        if (listener == null)
            throw new NullPointerException();
        synchronized (listeners) {
            listeners.remove(ModelChangeListener.class, listener);
        }
    }

    /** Tells every model change listener that this service's model changed. */
    public final void notifyModelChangeListeners() {
        fireChanged(new ModelChangeEvent(this, getName()));
    }

    /**
     * Passes on a change that came from elsewhere: the event's source is this service, and its
     * "origin" property holds what the change came from.
     */
    protected final void notifyModelChangeListenersNewSource(Object origin) {
        ModelChangeEvent event = new ModelChangeEvent(this, getName());
        event.setProperty("origin", origin);
        fireChanged(event);
    }

    /** Makes the service count as available even when a service it depends on fails. */
    protected final synchronized void setAlwaysAvailable() {
        alwaysAvailable = true;
    }

    /**
     * While set, the changes are held back; clearing it tells the listeners once of the changes
     * held back meanwhile, if there were any.
     */
    protected final void setCoalesceModelChanges(boolean coalesce) {
        boolean fire;
        synchronized (this) {
            coalescing = coalesce;
            fire = !coalesce && changeHeld;
            changeHeld = false;
        }
        if (fire)
            notifyModelChangeListeners();
    }

    protected final void fireChanged(ModelEvent event) {
        synchronized (this) {
            if (coalescing) {
                changeHeld = true;
                return;
            }
        }
        Object[] list;
        synchronized (listeners) {
            list = listeners.getListenerList();
        }
        for (int i = list.length - 2; i >= 0; i -= 2)
            if (list[i] == ModelChangeListener.class)
                ((ModelChangeListener) list[i + 1]).modelChanged(event);
    }

    public final void registerServiceRequest2(Object channel, ServiceListener listener) {
        if (channel == null || listener == null)
            throw new NullPointerException();
        boolean first;
        int kind = 0;
        String[] values = null;
        synchronized (this) {
            requesters.put(channel, listener);
            first = !started;
            started = true;
            if (ready) {
                kind = warnings.isEmpty() ? 1 : 2;
                values = warnings.isEmpty() ? null : (String[]) warnings.toArray(new String[warnings.size()]);
            } else if (failed) {
                kind = 3;
                values = failure;
            }
        }
        if (first)
            startService();
        else if (kind != 0)
            listener.handle(new ServiceEvent(this, kind, values));
    }

    public final void deregisterServiceRequest2(Object channel) {
        boolean last;
        synchronized (this) {
            if (requesters.remove(channel) == null)
                return;
            last = requesters.isEmpty() && started;
        }
        if (last)
            stopService();
    }

    private void startService() {
        SwingUtilities.invokeLater(new NodeInsertionNotifier(_tree, this));
        List services = dependencies();
        _dependantsTracker.reset();
        _dependantsTracker.addListener(new DependencyListener());
        for (Iterator it = services.iterator(); it.hasNext();)
            _dependantsTracker.add(it.next());
        _dependantsTracker.commit();
        for (Iterator it = services.iterator(); it.hasNext();)
            ((ManagedService) it.next()).registerServiceRequest2(this, new ServiceStatusHandler(this));
    }

    private void stopService() {
        onCancelService();
        List services = dependencies();
        for (Iterator it = services.iterator(); it.hasNext();)
            ((ManagedService) it.next()).deregisterServiceRequest2(this);
        stopListeningToMonitoredModels();
        synchronized (this) {
            started = false;
            ready = false;
            failed = false;
            failure = null;
            warnings.clear();
        }
        SwingUtilities.invokeLater(new NodeRemovalNotifier(_tree, this));
    }

    /** Prepares the service once its dependencies are ready; by default it is ready at once. */
    protected void onPrepareService() {
        if (task != null)
            task.start();
        onServiceReady();
    }

    /** Sets the task that reads the values when the service is prepared and writes them back. */
    protected final void setTask(unnamed.BackgroundTask task) {
        this.task = task;
    }

    /**
     * The user changed the model's values: they are pending until Send has its task write them to
     * the terminal; not while the task runs, as it does while it reads them.
     */
    public final void writeTask() {
        if (task != null && task.getState() == unnamed.BackgroundTask.IDLE && isServiceReady())
            modified = true;
    }

    /** A model holds pending changes from the user's change until its task has written them. */
    public boolean isBusyNow() {
        return modified;
    }

    /** The task that writes the pending changes, or null while none are pending. */
    final unnamed.BackgroundTask getPendingTask() {
        return modified ? task : null;
    }

    /** The task has written the changes: nothing is pending, as the listeners hear. */
    final void wrote() {
        modified = false;
        notifyModelChangeListeners();
    }

    /** Releases what the service holds when the last requester leaves. */
    protected void onCancelService() {
    }

    /** Called when a service this one depends on fails or becomes unavailable. */
    protected void onServiceUnavailable() {
        synchronized (this) {
            ready = false;
        }
    }

    /** Asks the service to read its information again; by default the dependencies are asked. */
    protected void onRenewServiceInformation() {
        for (Iterator it = dependencies().iterator(); it.hasNext();)
            ((ManagedService) it.next()).renewServiceInformation();
    }

    public final void renewServiceInformation() {
        onRenewServiceInformation();
    }

    public final synchronized void addWarningMessages(String[] messages) {
        if (messages == null)
            return;
        for (int i = 0; i < messages.length; i++)
            warnings.add(messages[i]);
    }

    /** Marks the service ready and tells the requesters, with the warnings added so far. */
    protected final void onServiceReady() {
        String[] values;
        synchronized (this) {
            ready = true;
            failed = false;
            failure = null;
            values = warnings.isEmpty() ? null : (String[]) warnings.toArray(new String[warnings.size()]);
        }
        dispatch(new ServiceEvent(this, values == null ? 1 : 2, values));
        notifyModelChangeListeners();
    }

    /** Marks the service failed and passes the messages to the requesters. */
    protected final void onServiceFailed(String[] messages) {
        synchronized (this) {
            ready = false;
            failed = true;
            failure = messages;
        }
        dispatch(new ServiceEvent(this, 3, messages));
        notifyModelChangeListeners();
    }

    private void dispatch(ServiceEvent event) {
        List targets;
        synchronized (this) {
            targets = new ArrayList(requesters.values());
        }
        for (Iterator it = targets.iterator(); it.hasNext();)
            ((ServiceListener) it.next()).handle(event);
    }

    public synchronized boolean isServiceReady() {
        return ready;
    }

    public synchronized boolean isServiceAvailable() {
        return alwaysAvailable || !failed;
    }

    public boolean isModelValid() {
        return isServiceReady();
    }

    /** Names this service in messages about its dependencies. */
    final String makeServiceMessage() {
        return " " + getName() + " (" + _dependantsTracker.getVersion() + " dependencies)";
    }

    public String toString() {
        return getName();
    }

    /** Prepares the service once the dependency tracker reports that all are ready. */
    private final class DependencyListener implements TrackerListener {
        public final void trackerEventArrived(TrackerEvent event) {
            if (event.getType() == 2) {
                synchronized (AbstractService.this) {
                    if (!started)
                        return;
                }
                onPrepareService();
            } else if (event.getType() == 5) {
                onServiceUnavailable();
                if (isServiceAvailable())
                    onPrepareService();
                else
                    onServiceFailed(event.getValues());
            } else if (event.getType() == 1) {
                addWarningMessages(event.getValues());
            }
        }
    }

    /** Passes each change of a monitored model to onMonitoredModelChange. */
    private final class MonitorListener implements ModelChangeListener {
        public final void modelChanged(ModelEvent event) {
            if (event instanceof ModelChangeEvent)
                onMonitoredModelChange((ModelChangeEvent) event);
            else
                onMonitoredModelChange(event);
        }
    }
}

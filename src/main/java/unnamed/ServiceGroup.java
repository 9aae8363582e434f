/*
 * Service model that rebuilds its service nodes from the component cache whenever the cache's
 * component count or the catalog's protection entries change, and reports the share of ready
 * services as a progress percentage. Changes from the cache or catalog arrive through
 * onMonitoredModelChange, and preparation runs the same check before handing the services to a
 * SessionManager; renewing clears the remembered count and keys so the next check rebuilds.
 * Progress listeners get StateChangeEvents, while model-change listeners hear of each rebuild.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import wmt.common.framework.AbstractServiceModel;
import wmt.common.framework.ComponentGroup;
import wmt.common.framework.ContextId;
import wmt.common.framework.ListenerList;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.ModelNode;
import wmt.common.framework.ProgressListener;
import wmt.common.framework.ProgressSource;
import wmt.common.framework.DataSource;
import wmt.common.framework.ServiceLookup;
import wmt.common.framework.StateChangeEvent;
import wmt.common.framework.StateKind;
import wmt.common.framework.SessionManager;

public final class ServiceGroup
        extends AbstractServiceModel
        implements ProgressSource, ServiceLookup, wmt.common.framework.NodeGroup, wmt.common.framework.ModelSource {
    private final LogicalComponentList list = new LogicalComponentList();
    private final DataSourceFactory modelProvider;
    private final Catalog modelSource;
    private final ComponentGroup serviceCache;
    /**
     * Protection keys seen at the last check; modelsChanged compares with them and replaces them.
     */
    private final Set lastModels = new HashSet();
    final ListenerList listeners = new ListenerList();
    /**
     * Built with a forwarder back to this group; cancelOthers on it stops pending work when the
     * service is cancelled.
     */
    private final SessionManager scheduler = new SessionManager(new ModelChangeForwarder2(this));
    /**
     * Installed as the owned model-change listener of every rebuilt node.
     */
    private final ModelChangeForwarder modelChangeHandler = new ModelChangeForwarder(this);
    /**
     * Starts at -1 and is reset to -1 on renew, so the next check rebuilds for any non-negative
     * component count.
     */
    private int lastVersion = -1;
    /**
     * Service count taken at the last preparation, used as a floor for the progress total.
     */
    private int serviceCount = 0;

    public ServiceGroup(DataSource context, ComponentGroup serviceCache, Catalog modelSource, DataSourceFactory modelProvider) {
        super(context);
        // All three collaborators are required; the cache and catalog are both dependencies and
        // monitored models, the provider only a dependency.
        ContextValidator.requireNonNull(serviceCache, modelSource, modelProvider);
        this.serviceCache = serviceCache;
        this.modelSource = modelSource;
        this.modelProvider = modelProvider;
        this.addServiceDependencies(this.serviceCache);
        this.addServiceDependencies(this.modelSource);
        this.addServiceDependencies(this.modelProvider);
        this.addMonitoredModel(this.serviceCache);
        this.addMonitoredModel(this.modelSource);
        this.setNotifyOnStartListening(false);
    }

    public final void addListener(ProgressListener listener) {
        this.listeners.add(listener);
    }

    public final void removeListener(ProgressListener listener) {
        this.listeners.remove(listener);
    }

    /** Tells the listener of each rebuild of the services, as a model change of this group. */
    public final void addListener(wmt.common.framework.ModelChangeListener listener) {
        this.addModelChangeListener(listener);
    }

    public final void removeListener(wmt.common.framework.ModelChangeListener listener) {
        this.removeModelChangeListener(listener);
    }

    /** The service that holds the context (the terminal's is the first), as findService. */
    public final ModelNode getNode(ContextId contextId) {
        return this.findService(contextId);
    }

    public final ModelNode[] getServices() {
        this.reportProgressGate();
        return this.list.getItems();
    }

    /** The services are the top-level nodes that a protection group reads from. */
    public final wmt.common.framework.NetworkElement[] getNodes() {
        return getServices();
    }

    public final ModelNode getService(ContextId contextId) {
        this.reportProgressGate();
        // A null context gives null without searching the list.
        if (contextId == null) {
            return null;
        }
        return this.list.findByContext(contextId);
    }

    public final ModelNode getServiceByName(String string) {
        return this.getService(ContextId.fromString(string));
    }

    /**
     * Unlike getService, this skips the lock gate and uses getLogicalComponent.
     */
    public final ModelNode findService(ContextId contextId) {
        return this.list.getLogicalComponent(contextId);
    }

    protected final void onMonitoredModelChange(ModelEvent m) {
        // Only events from the cache or catalog can trigger a rebuild; every event still reaches
        // the superclass afterward.
        if (m.getSource() == this.serviceCache || m.getSource() == this.modelSource) {
            // Both checks run before the test because modelsChanged also stores the new keys;
            // skipping it when the version changed would leave lastModels stale.
            boolean versionChanged = this.hasVersionChanged();
            boolean modelsChanged = this.modelsChanged();
            if (versionChanged || modelsChanged) {
                this.refreshServices();
                this.notifyModelChangeListeners();
            }
        }
        super.onMonitoredModelChange(m);
    }

    protected final void onPrepareService() {
        boolean versionChanged = this.hasVersionChanged();
        boolean modelsChanged = this.modelsChanged();
        // Keys taken before any rebuild; if the catalog changes during the rebuild or
        // notification, lastModels is cleared so the next check rebuilds again.
        Set set = this.currentModelKeys();
        if (versionChanged || modelsChanged) {
            this.refreshServices();
            this.notifyModelChangeListeners();
        }
        if (!set.equals(this.currentModelKeys())) {
            this.lastModels.clear();
        }
        // Recorded after any rebuild so progress totals use the current count.
        this.serviceCount = this.getServices().length;
        this.reportProgress();
        this.scheduler.execute(this.getServices(), new ReportWrapper(this));
    }

    protected final void onRenewServiceInformation() {
        // Forgets the version and keys so the next check rebuilds the services.
        this.lastVersion = -1;
        this.lastModels.clear();
        super.onRenewServiceInformation();
        this.reportProgress();
    }

    protected final void onCancelService() {
        // Pending scheduled work is cancelled before the superclass cancels, then progress is
        // reported.
        this.scheduler.cancelOthers();
        super.onCancelService();
        this.reportProgress();
    }

    private boolean hasVersionChanged() {
        // Compares the count recorded at the last rebuild with the cache's current count; e.g. 5
        // recorded and 6 now gives true.
        if (this.lastVersion != this.serviceCache.getComponentCount()) {
            return true;
        }
        return false;
    }

    private void refreshServices() {
        NamedItemGroup group;
        // The provider builds the nodes from the cache's channels; the count is recorded right
        // after, as the version the nodes match.
        ModelNode[] nodes = (group = this.modelProvider.prepare(this.serviceCache.getChannels())).getItems();
        this.lastVersion = this.serviceCache.getComponentCount();
        // A non-null group label becomes a warning, paired with an empty string.
        if (group.getLabel() != null) {
            this.addWarningMessages(new String[]{group.getLabel(), ""});
        }
        int length = nodes.length;
        // Each new node reports its changes to modelChangeHandler.
        for (int index = 0; index < length; index++) {
            ModelNode node;
            (node = nodes[index]).setOwnedModelChangeListener(this.modelChangeHandler);
        }
        // A mutable ArrayList copy rather than the fixed-size Arrays.asList view.
        ArrayList items = new ArrayList(Arrays.asList(nodes));
        this.list.setItems(items);
    }

    private Set currentModelKeys() {
        // Each protection entry becomes a pair of its label and a ContextPair, ordered by
        // ItemComparator.
        Set set = new TreeSet(new ItemComparator());
        for (ProtectionInfo info : (Collection<ProtectionInfo>) this.modelSource.listAll()) {
            set.add(Pair.create(info.getLabel(), new ContextPair(info)));
        }
        return set;
    }

    private boolean modelsChanged() {
        Set set;
        // Equal key sets mean no change and leave lastModels as it is; otherwise lastModels takes
        // the new keys and the result is true.
        if ((set = this.currentModelKeys()).equals(this.lastModels)) {
            return false;
        }
        this.lastModels.clear();
        this.lastModels.addAll(set);
        return true;
    }

    /**
     * An empty block synchronized on this group, so callers wait while another thread holds its
     * lock.
     */
    private void reportProgressGate() {
        synchronized (this) {
        }
    }

    final void reportProgress() {
        ModelNode[] nodes = this.list.getItems();
        int ready = 0;
        int length = nodes.length;
        for (int index = 0; index < length; index++) {
            ModelNode node;
            if ((node = nodes[index]).isServiceReady()) {
                ready++;
            }
        }
        // The total is at least the count recorded at preparation, so nodes gone after a rebuild
        // still count as not ready; e.g. 3 of 8 ready gives 37.5 truncated to 37, and with both
        // counts zero the NaN result casts to 0.
        int total = Math.max(this.serviceCount, length);
        this.listeners.fire(new StateChangeEvent(this, StateKind.PROGRESS, ValueHolder3.boxInt((int) ((float) ready / total * 100.0F))));
    }

    /**
     * Static bridges let helper classes reach the superclass versions of onPrepareService and
     * onServiceFailed on a group; both prepare bridges make the same call.
     */
    static void superOnPrepareService(ServiceGroup group) {
        group.super$onPrepareService();
    }

    static void superOnPrepareServiceAfterWarnings(ServiceGroup group) {
        group.super$onPrepareService();
    }

    static void superOnServiceFailed(ServiceGroup group, String[] messages) {
        group.super$onServiceFailed(messages);
    }

    private void super$onPrepareService() {
        super.onPrepareService();
    }

    private void super$onServiceFailed(String[] messages) {
        super.onServiceFailed(messages);
    }
}

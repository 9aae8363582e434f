/*
 * Acts as the controller behind the portal's screens: the constructor takes its publishers and
 * registries from the wiring, fills a ModelRegistry, pulls the discovery, logical-component and
 * physical-component models out of it, and registers all three as service dependencies. Screens
 * resolve models for FetchRequests through subscribe, which reads from the registry or from a
 * validated component, and then register the resolved requests under a subscriber key in
 * pendingUpdates until unsubscribe. isBusy caches whether any registry or component model is busy
 * or the publisher registry has pending work, and model or component changes clear that cache and
 * fire BUSY_CHANGED. prepareSession gathers the same models into an UpdateBatch and runs the
 * commit, while ready-state changes go out as READY_CHANGED to PortalListeners and as lock events
 * to the session listeners. Methods such as load, run, commit and stop only forward to these.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import portal.publishers.ValueSource2;
import wmt.common.app.StringChecks;
import wmt.common.framework.AddressedTarget;
import wmt.common.framework.ApplicationHost;
import wmt.common.framework.AvailabilityModel;
import wmt.common.framework.ComponentSet;
import wmt.common.framework.ChangeEvent;
import wmt.common.framework.ModelContainer;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.ListenerList;
import wmt.common.framework.Locatable;
import wmt.common.framework.Location;
import wmt.common.components.Model;
import wmt.common.framework.ModelElement;
import wmt.common.framework.ModelNode;
import wmt.common.framework.NetworkElement;
import wmt.common.framework.PortalListener;
import wmt.common.framework.PtHandler;
import wmt.common.framework.Refreshable;
import wmt.common.framework.ServiceBase;
import wmt.common.framework.ServiceHandle;
import wmt.common.framework.DataSource;
import wmt.common.framework.ServiceRegistrar;
import wmt.common.framework.ServiceRequest;
import wmt.common.framework.SessionEvent;
import wmt.common.framework.SessionEventType;
import wmt.common.framework.StateChangeEvent;
import wmt.common.framework.SubComponentLookup;
import wmt.common.framework.TextListener;
import wmt.common.framework.TrackerListener;
import wmt.common.framework.UnitType;
import wmt.common.framework.UpdateBatch;
import wmt.common.framework.ValidatedModel;
import syviza.definition.Definitions;

public final class AppController extends ServiceBase implements SubscriptionFactory, TaskHandle, PtHandler, Locatable,
		ApplicationHost, AddressedTarget {

	/**
	 * Holds the most recently constructed controller weakly, so getInstance returns null once that
	 * controller has been collected; it is set only as the last step of the constructor.
	 */
	private static WeakReference instance;

    private final ViewFactory2 providerFactory;

	/**
	 * Registry that holds the portal model, this controller, and serves as its own alternate
	 * provider for MODE_ONE; the three dependency models and the commit models are read from it.
	 */
	private ModelRegistry modelRegistry;

	/**
	 * The logical components model; subscribe, isBusy, collectModels and resetAll walk the
	 * ModelNodes it returns from getServices.
	 */
	final ServiceGroup componentRegistry;

	/**
	 * Turns a connected point into a selection in onPrepareService, and a selection back into a
	 * point in prepareSession.
	 */
	private final DiscoveryModel serviceModel;

	/**
	 * The physical components model, handed to each new UpdateBatch.
	 */
	private final ServiceHandle statusModel;

	/**
	 * Maps each subscriber key to the ServiceRegistrar holding its requests; an entry is created
	 * on the first subscribe for a key and removed on unsubscribe.
	 */
	private final Map pendingUpdates;

	/**
	 * Collectible entries whose items hasNoErrors joins; the controller counts as free of errors
	 * only while every entry's item list adds no text.
	 */
	private final Collection errorMessages;

	private final ListenerList listeners;

	/**
	 * The batch built by the last prepareSession; null until the first commit, and while it is
	 * null commitPending does nothing.
	 */
	private UpdateBatch updateBatch;

	/**
	 * Cached result of isBusy, meaningful only while validated is true.
	 */
	private boolean dirty;

	/**
	 * Cleared by a model change or a new component set, so the next isBusy call scans the models
	 * again.
	 */
	boolean validated;

	/**
	 * Selection cached in onPrepareService; prepareSession uses it when the connected point has no
	 * valid name.
	 */
	private InterfaceType selection;

	private Location location;

	/**
	 * Starts true and changes only through setReady, which fires READY_CHANGED only on an actual
	 * change.
	 */
	private boolean ready;

	/**
	 * Each is given the connected point's name at the end of accept.
	 */
	private final Set textListeners;

	/**
	 * Refreshables added through addListener(Refreshable), each refreshed in accept after a new
	 * point is connected; being a set, adding the same one twice keeps one entry.
	 */
	private final Set callbacks;

	/** The ResultListeners that hear the session's events, in the order they were added. */
	private final Set sessionListeners = new LinkedHashSet();

	final ScopeCache host;

	/**
	 * Publisher registry from the wiring; its pending work counts toward isBusy, and the session
	 * methods refresh, reset or stop it.
	 */
	private PublisherRegistry serviceManager;

	/**
	 * Fires a change on startActions and an update on stopActions, and builds the publishers that
	 * createSubscription returns.
	 */
	private EventDispatcher actionRunner;

	/**
	 * Given the component registry as its model source once that model exists.
	 */
	private final ModelBinder portalState;

	final ServiceRegistryImpl serviceRegistry;

	IntHolder count;

	/**
	 * Created stopped, as a Swing Timer only runs after start; activate starts it and
	 * onDependantsReady stops it.
	 */
	final Timer pollTimer;

	/** The terminal's site name, which the controller's listeners are told of while it is prepared. */
	private final ValueSource2 siteName;

	/**
	 * Attached to siteName while the service is prepared and detached again when it is cancelled.
	 */
	private final Refreshable3 siteListener = new ModelChangeListener2(this);

	/**
	 * The order of steps matters: the host delegate and the publisher registry are set before the
	 * scope is queried, the registry's builder is set before the first getModel call, and the
	 * three models are fetched before they are made dependencies and before portalState receives
	 * the component registry.
	 */
	public AppController(final Location location, final ViewFactory2 provider, final DataSource info, final AppWiring wiring) {
		super(info);
        this.pendingUpdates = new HashMap();
        this.errorMessages = new ArrayList();
        this.listeners = new ListenerList();
		this.updateBatch = null;
		this.dirty = false;
		this.validated = false;
		this.ready = true;
        this.textListeners = new HashSet();
        this.callbacks = new HashSet();
        this.actionRunner = new EventDispatcher();
		this.pollTimer = new Timer(5000, new DebugActionListener(this));
        Definitions.BUNDLE_TABLE.markDirty();
        Definitions.LINK_TABLE.markDirty();
        Definitions.INTERFACE_TABLE.markDirty();
		this.portalState = wiring.portalState;
		(this.host = wiring.host).setDelegate(this);
		this.serviceRegistry = wiring.registry;
		this.serviceManager = wiring.serviceManager;
		this.serviceManager.add(new ValidModelRefresh(this));
		final Scope context = new Scope(this.host);
		final Factories factories = Factories.forScope(context);
		final ValueSource2 sessionState = context.queryFirst(Definitions.SESSION_STATE);
		this.siteName = context.queryFirst(syviza.definition.MibDefinitions.sysDetailsInfoSiteName);
		// Posted to the Swing event thread, so the startup task runs later and not inside this
		// constructor.
		SwingUtilities.invokeLater(new StartupTask3(this, factories, sessionState));
		ConnectionManager.getInstance().addStatusListener(new ModelValidityCheck(this, sessionState));
		// Neither location nor provider may be null; both are stored only after this check.
		ContextValidator.requireNonNull(location, provider);
		this.location = location;
        providerFactory = provider;
		final ModelriChangeListener modelriListener = new ModelriChangeListener(this);
		modelRegistry = new ModelRegistry(null);
		modelRegistry.putModel(ModelId.portalModel, this);
		modelRegistry.addAlternateModelProvider(ProtectionMode2.MODE_ONE, modelRegistry);
		modelRegistry.setModelChangeListener(modelriListener);
		modelRegistry.setBuilder(providerFactory.createPresenter(modelRegistry, this, this, modelRegistry));
		this.serviceModel = (DiscoveryModel)modelRegistry.getModel(ModelId.terminalQuickIpAddressModel, ProtectionMode2.MODE_ONE, true);
		this.componentRegistry = (ServiceGroup)modelRegistry.getModel(ModelId.logicalComponentsModel, ProtectionMode2.MODE_ONE, true);
		this.portalState.setModelSource(this.componentRegistry);
		// The physical components model is read as an AvailabilityModel and kept as the
		// ServiceHandle that prepareSession gives each UpdateBatch.
		this.statusModel = (ServiceHandle)(AvailabilityModel)modelRegistry.getModel(ModelId.physicalComponentsModel, ProtectionMode2.MODE_ONE, true);
		this.addServiceDependencies(this.componentRegistry);
		this.addServiceDependencies(this.serviceModel);
		this.addServiceDependencies(this.statusModel);
		this.componentRegistry.addListener(new PortalPortForwarder(this));
		SwingUtilities.invokeLater(new InitTask(this));
		// Published last, so getInstance on this thread only sees a controller whose fields are
		// all set.
		AppController.instance = new WeakReference<>(this);
	}

	@Override
	protected final void onDependantsReady() {
		this.pollTimer.stop();
	}

	@Override
	public final ModelRegistry2 subscribe(final FetchRequest[] requests, final ModelNode originator) {
		ContextValidator.requireNonNullElements(requests, false);
		final ModelNode component = this.validateComponent(originator);
        ModelProvider2 provider;
		if (originator == null) {
			provider = this.modelRegistry;
		}
        else {
			provider = component;
		}
        final ModelRegistry2 map = new ModelRegistry2();
		for (int i = 0; i < requests.length; ++i) {
			final FetchRequest fetchRequest = requests[i];
			final ValidatedModel model = provider.getModel(fetchRequest.getType(), fetchRequest.getInstance(), true);
			if (model != null) {
				map.register(fetchRequest, component, model);
			}
		}
		return map;
	}

    public final ModelNode getComponent(final ContextId pointer) {
		return this.componentRegistry.getService(pointer);
	}

	/**
	 * Returns o itself when findMatchingComponent finds that same instance, the registered
	 * component when it is only equal to o, and throws when none is found; an
	 * IllegalArgumentException from the lookup is printed and counts as no match.
	 */
	private ModelNode validateComponent(final ModelNode o) {
		if (o == null) {
			return null;
		}
        ModelNode component = null;
		try {
			component = this.findMatchingComponent(o);
		}
        catch (IllegalArgumentException ex) {
            final IllegalArgumentException ex2;
            (ex2 = ex).printStackTrace();
		}
		if (o != component) {
			// The diagnostic texts are built but never shown.
			final StringBuffer sb = new StringBuffer();
			sb.append(this);
			sb.append(LocalizedText.warningOutOfDateModels.join(new String[0]));
			sb.toString();
			final StringBuffer sb2 = new StringBuffer();
			sb2.append(this);
			sb2.append(LocalizedText.staticLabel.join(new String[0]));
			sb2.append(" ");
			sb2.append(component);
			sb2.append(LocalizedText.wasColon.join(new String[0]));
			sb2.append(" ");
			sb2.append(o);
			sb2.toString();
			if (component == null) {
				throw new IllegalStateException("Can not find a legit replacement component for " + o);
			}
			return component;
		}
        else {
			return o;
		}
	}

    /**
     * Joins the items of every Collectible with newlines and returns true only when the joined
     * text is empty; for example two entries with items a and b give the text a, newline, b, and
     * so false.
     */
    public final boolean hasNoErrors() {
        final StringBuffer sb = new StringBuffer();
        for (final Collectible collectible : (Collection<Collectible>) this.errorMessages) {
            for (final String value : (Collection<String>) collectible.items()) {
                if (sb.length() != 0) {
                    sb.append("\n");
                }
                sb.append(value);
            }
        }
        final String toString;
        if ((toString = ((sb.length() == 0) ? null : sb.toString())) != null) {
            return false;
        }
        return true;
    }

	public final void startActions() {
		this.actionRunner.fireChanged();
	}

	public final void stopActions() {
		this.actionRunner.fireUpdated();
	}

	public final SelectionListener2 getPortalState() {
		return this.portalState;
	}

	/**
	 * For a node with a parent, first scans the registered components for the same path and type,
	 * asking each SubComponentLookup candidate for a matching sub component; for a node without a
	 * parent, or when the scan finds nothing, looks the path up by name. The result is returned
	 * only if it equals o, so a component at the same path that is not equal to o gives null.
	 */
	private ModelNode findMatchingComponent(final ModelNode o) {
		if (o == null) {
			return null;
		}
        ModelNode model = null;
		final String path2;
		final String path = path2 = o.getLocation().getPath();
		if (o.getParent() != null) {
			final UnitType type = o.getType();
            Object dj = null;
            // Looks for a registered component, or one of its sub components, with the same path and type.
            Label_0145: {
                final ServiceGroup list = this.componentRegistry;
                final ModelNode[] components = list.getServices();
                for (int i = 0; i < components.length; ++i) {
                    final ModelNode candidate;
                    if ((candidate = components[i]).getLocation().getPath().equals(path2) && candidate.getType() == type) {
                        dj = candidate;
                        break Label_0145;
                    }
                    if (candidate instanceof SubComponentLookup) {
                        final ModelNode matchingSubComponent = ((SubComponentLookup)candidate).getMatchingSubComponent(path2, type);
                        if (matchingSubComponent != null) {
                            dj = matchingSubComponent;
                            break Label_0145;
                        }
                    }
                }
                // Reached only when the loop ends without a match.
                dj = null;
            }
            model = (ModelNode)dj;
		}
		if (model == null) {
			try {
				model = this.componentRegistry.getServiceByName(path);
			}
			catch (IllegalArgumentException ex) {
                final IllegalArgumentException ex2;
                (ex2 = ex).printStackTrace();
			}
		}
		if (model != null && o.equals(model)) {
			return model;
		}
		return null;
	}

	/**
	 * Adds the models of subscriptionMap, as ServiceRequests, to the registrar kept for o,
	 * creating that registrar on the first call for o; later calls with the same key add to the
	 * same registrar, and a model that is not a ServiceRequest makes requestsOf throw
	 * ClassCastException.
	 */
	public final void subscribe(final Object o, final ModelRegistry2 subscriptionMap, final TrackerListener[] array) {
		ContextValidator.requireNonNull(o, subscriptionMap);
		ContextValidator.requireNonNullElements(array, false);
        ServiceRegistrar requests;
		if ((requests = (ServiceRegistrar) this.pendingUpdates.get(o)) == null) {
			requests = new ServiceRegistrar(o);
			this.pendingUpdates.put(o, requests);
		}
		requests.register(requestsOf(subscriptionMap), array);
	}

	/**
	 * Deregisters the subscriber's requests only when it has any, drops its entry in every case,
	 * and then sets ready to true, which fires READY_CHANGED only if ready was false.
	 */
	public final void unsubscribe(final Object o) {
		ContextValidator.requireNonNull(o);
        ServiceRegistrar requests;
		if ((requests = (ServiceRegistrar) this.pendingUpdates.get(o)) != null && requests.requestCount() > 0) {
			requests.deregisterAll();
		}
		this.pendingUpdates.remove(o);
		this.setReady(true);
	}

	/**
	 * Scans only when validated is false: dirty becomes true if any registry or component model
	 * reports isBusyNow or the publisher registry has pending work, and that result is returned
	 * unchanged until onModelChanged or componentsChanged clears validated.
	 */
	public final boolean isBusy() {
		if (!this.validated) {
			final List list = new ArrayList();
			list.addAll(this.modelRegistry.getModels(1));
			list.addAll(this.collectModels(1));
			// Reset before the scan, so a model that was busy before and is not now no longer
			// keeps dirty true.
			this.dirty = false;
			for (final ValidatedModel validatedModel : (List<ValidatedModel>) list) {
				if (validatedModel.isBusyNow()) {
					this.dirty = true;
					break;
				}
			}
			if (this.serviceManager.hasPending()) {
				this.dirty = true;
			}
			this.validated = true;
		}
		return this.dirty;
	}

	/**
	 * Gathers getModels(1) of every registered component, in the order getServices returns them.
	 */
	private List collectModels(final int n) {
		final List list = new ArrayList();
		final ModelNode[] components = this.componentRegistry.getServices();
		for (int i = 0; i < components.length; ++i) {
			list.addAll(components[i].getModels(1));
		}
		return list;
	}

	/**
	 * Clears the registry's models, resets the publisher registry and then each component's
	 * services, and sets ready to true last.
	 */
	public final void resetAll() {
        this.modelRegistry.clearModels();
        this.serviceManager.reset();
		final ModelNode[] components = this.componentRegistry.getServices();
		for (int i = 0; i < components.length; ++i) {
			final ModelNode dj;
			(dj = components[i]).resetServices();
		}
		this.setReady(true);
	}

	/**
	 * Builds a new UpdateBatch over the registry and component models and runs it; the new batch
	 * replaces the previous one, which commitPending then no longer reaches.
	 */
	public final void prepareSession(final TrackerListener trackerListener) {
		this.updateBatch = new UpdateBatch(this.statusModel);
		this.updateBatch.addModels(this.modelRegistry.getModels(1));
		this.updateBatch.addModels(this.collectModels(1));
        final ModelContainer preCommit = (ModelContainer)this.modelRegistry.getModel(ModelId.preCommitModel, ProtectionMode2.MODE_ONE, true);
        final ModelContainer commitModel = (ModelContainer)this.modelRegistry.getModel(ModelId.finalCommitModel, ProtectionMode2.MODE_ONE, true);
		final DialogContext pt;
		final DialogContext target;
		// The connected point is the target when it has a valid name; otherwise the target is
		// resolved from the selection cached in onPrepareService.
		if ((pt = ConnectionManager.getInstance().getCurrentPoint()) != null && StringChecks.isValid(pt.getName())) {
            target = ConnectionManager.getInstance().getCurrentPoint();
		}
        else {
            target = this.serviceModel.resolveSelection(this.selection);
		}
		// A session step is added only when the target differs from the connected point, as when
		// the selection fallback picks another point.
		if (!target.equals(ConnectionManager.getInstance().getCurrentPoint())) {
			this.updateBatch.addSession(target, this);
		}
		// The final commit model is told the target before it is paired with the pre-commit model.
		commitModel.setContext(target);
		this.updateBatch.addCommit(commitModel, preCommit);
		this.updateBatch.setTracker(trackerListener);
		// The session over the publisher registry is added after the commit step, and run starts
		// the whole batch.
		this.updateBatch.add(new ServiceSession(this.serviceManager));
		this.updateBatch.run();
	}

	@Override
	public final void accept(final DialogContext pt) {
		ConnectionManager.getInstance().setConnected(pt);
		this.notifyModelChangeListeners();
		for (final Refreshable refreshable : (Set<Refreshable>) this.callbacks) {
			ConnectionManager.getInstance().getCurrentPoint();
			refreshable.refresh();
		}
		final String name = ConnectionManager.getInstance().getCurrentPoint().getName();
		final Iterator<TextListener> iterator2 = this.textListeners.iterator();
		while (iterator2.hasNext()) {
			iterator2.next().onTextChanged(name);
		}
	}

	public final void commitPending() {
		if (this.updateBatch != null) {
			this.updateBatch.flush();
		}
	}

	public final boolean isModelValid() {
		return this.isServiceReady();
	}

	public final void addListener(final PortalListener portalListener) {
		this.listeners.add(portalListener);
	}

	public final void removeListener(final PortalListener portalListener) {
		this.listeners.remove(portalListener);
	}

	public final String getSessionDescription() {
        final DialogContext pt = ConnectionManager.getInstance().getCurrentPoint();
		return pt.toString();
	}

	public final String getSessionName() {
        final DialogContext pt = ConnectionManager.getInstance().getCurrentPoint();
		return pt.getName();
	}

	public final DialogContext getAddress() {
		return ConnectionManager.getInstance().getCurrentPoint();
	}

	/** Has the listener hear the session's events: a change of its pending changes or its lock. */
	public final void addListener(final ResultListener resultListener) {
		if (resultListener == null) {
			return;
		}
		this.sessionListeners.add(resultListener);
	}

	public final void addListener(final Refreshable refreshable) {
		if (refreshable == null) {
			return;
		}
		this.callbacks.add(refreshable);
	}

	@Override
	public final Location getLocation() {
		return this.location;
	}

	public final ViewFactory2 getModelProvider() {
		return this.providerFactory;
	}

	@Override
	protected final void onPrepareService() {
		// Cached here for prepareSession's fallback when the connected point has no valid name.
		this.selection = this.serviceModel.resolveSelection(ConnectionManager.getInstance().getCurrentPoint());
		// The site name is followed as ManagedService follows the mode, so the header shows it as read.
		this.siteName.attach(this.siteListener);
		super.onPrepareService();
	}

	@Override
	protected final void onCancelService() {
		// Undoes the attach made in onPrepareService.
		this.siteName.detach(this.siteListener);
		super.onCancelService();
	}

	@Override
	protected final void onRenewServiceInformation() {
		super.onRenewServiceInformation();
		// What the screens show is read from the terminal again.
		this.serviceManager.refresh();
	}

	public final boolean isReady() {
		return this.ready;
	}

	/**
	 * Fires only on an actual change, so the repeated true values set by unsubscribe and resetAll
	 * send no events while ready is already true.
	 */
	private void setReady(final boolean ready) {
		if (this.ready != ready) {
			this.ready = ready;
			this.fireEvent(ChangeEvent.READY_CHANGED, CalendarFormatter.toBoolean(ready));
		}
	}

	/**
	 * Each change goes to every PortalListener first; fireSessionEvent then forwards only
	 * BUSY_CHANGED and READY_CHANGED.
	 */
	private void fireEvent(final ChangeEvent event, final Object value) {
		this.listeners.dispatch(new StateChangeEvent(this, event, value));
		this.fireSessionEvent(event);
	}

	/**
	 * Tells the session listeners of a change of the busy state as one of the pending changes, and
	 * of a change of the ready state as one of the lock; other changes are not session events.
	 */
	private void fireSessionEvent(final ChangeEvent event) {
		final SessionEventType type;
		if (event == ChangeEvent.BUSY_CHANGED) {
			type = SessionEventType.PENDING_CHANGES;
		}
		else if (event == ChangeEvent.READY_CHANGED) {
			type = SessionEventType.LOCK_CHANGED;
		}
		else {
			return;
		}
		final SessionEvent sessionEvent = new SessionEvent(this, type);
		// Works on a copy, so a listener may add another while it is told.
		final Object[] targets = this.sessionListeners.toArray();
		for (int i = 0; i < targets.length; ++i) {
			((ResultListener)targets[i]).onSessionEvent(sessionEvent);
		}
	}

	// A changed model invalidates the cached busy state.
	private void onModelChanged(final ModelElement element) {
		if (element instanceof ValidatedModel) {
			this.validated = false;
			this.fireEvent(ChangeEvent.BUSY_CHANGED, null);
		}
	}

	@Override
	public final PublisherSource getPublisherSource() {
		return this.host;
	}

	/** The publishers of the terminal, as getPublisherSource. */
	public final PublisherSource getContext() {
		return this.host;
	}

	/**
	 * Called once the main window is built: while the models the controller depends on are not
	 * ready, the poll timer tells each five seconds how many are still loading.
	 */
	public final void activate() {
		if (!this.isServiceReady()) {
			this.pollTimer.start();
		}
	}

	@Override
	public final ValueSource2 createSubscription(final FetchRequest fetchRequest, final ContextId pointer, final boolean b, final FetchOptions fetchOptions) {
		return this.actionRunner.createPublisher(this, this.componentRegistry, fetchRequest, pointer, b, fetchOptions);
	}

	/**
	 * Expects a controller to have been constructed, since instance is only assigned by the
	 * constructor; returns null once that controller has been collected.
	 */
	public static AppController getInstance() {
		return (AppController) AppController.instance.get();
	}

	public final void stopServices() {
		this.serviceManager.stopAll();
	}

	/** The models of the registry and of the components, whose loading isBusy waits on. */
	public final Collection getItems2() {
		final List list = new ArrayList();
		list.addAll(this.modelRegistry.getModels(1));
		list.addAll(this.collectModels(1));
		return list;
	}

	/** The models a subscriber waits on are the requests its registrar tracks. */
	private static ServiceRequest[] requestsOf(final ModelRegistry2 models) {
		final ValidatedModel[] found = models.getModels();
		final ServiceRequest[] requests = new ServiceRequest[found.length];
		for (int i = 0; i < found.length; ++i) {
			requests[i] = (ServiceRequest)found[i];
		}
		return requests;
	}

	/** Same as subscribe: the models resolved for the requests. */
	public final ModelRegistry2 resolveModels(final FetchRequest[] requests, final ModelNode originator) {
		return this.subscribe(requests, originator);
	}

	/** The terminal's site name, empty until the terminal has reported it. */
	public final String getSiteName() {
		return this.siteName.hasValue() ? String.valueOf(this.siteName.getValue()) : "";
	}

	/** The address of the terminal the session is with, as its web pages are reached. */
	public final String getHost() {
		return String.valueOf(ConnectionManager.getInstance().getCurrentPoint());
	}

	public final PublisherSource getSession() {
		return this.host;
	}

	/**
	 * The component of the context, as getComponent; null for the terminal while it reports no
	 * component of its own (a screen of the terminal then takes the terminal's models).
	 */
	public final ModelNode nodeFor(final ContextId context) {
		try {
			return this.getComponent(context);
		} catch (final IllegalArgumentException e) {
			// Only a context whose isIduOrTerminal is true turns the failed lookup into null; any
			// other context gets the exception rethrown.
			if (context.isIduOrTerminal()) {
				return null;
			}
			throw e;
		}
	}

	public final void load(final StatefulController controller, final ModelRegistry2 models, final TrackerListener[] listeners) {
		this.subscribe(controller, models, listeners);
	}

	public final void release(final StatefulController controller) {
		this.unsubscribe(controller);
	}

	/** The models of the requests, resolved for the element's component. */
	public final ModelRegistry2 submit(final FetchRequest[] requests, final NetworkElement element) {
		// The element must be a ModelNode, or the cast throws ClassCastException.
		return this.subscribe(requests, (ModelNode)element);
	}

	public final void run(final ProtectionGroup group, final ModelRegistry2 state, final TrackerListener[] listeners) {
		this.subscribe(group, state, listeners);
	}

	public final void release(final ProtectionGroup group) {
		this.unsubscribe(group);
	}

	/** Subscribes the target to the task; a task request names no models to wait for. */
	public final void start(final Object target, final TaskRequest request, final TrackerListener[] listeners) {
		this.subscribe(target, new ModelRegistry2(), listeners);
	}

	public final void beginUpdate() {
		this.startActions();
	}

	public final void endUpdate() {
		this.stopActions();
	}

	/** Reads the information of the services again. */
	public final void reload() {
		this.renewServiceInformation();
	}

	/** Changes are pending while a model is busy, as isBusy. */
	public final boolean hasPendingChanges() {
		return this.isBusy();
	}

	public final boolean canCommit() {
		return this.hasNoErrors();
	}

	/** Locked while the logical components report the controller not ready. */
	public final boolean isLocked() {
		return !this.isReady();
	}

	public final void commit(final ProgressTracker tracker) {
		// The whole commit runs through prepareSession, with the tracker set as the batch's
		// tracker.
		this.prepareSession(tracker);
	}

	/**
	 * Drops the pending changes: the models are cleared and the services reset, and the values
	 * the screens show are read again (a reset alone does not ask again for a value already read).
	 */
	public final void stop() {
		this.resetAll();
		this.serviceManager.refresh();
	}

	public final ModelBinder getWarnings() {
		return this.portalState;
	}

	// fires an event on behalf of the listener of the logical components model
	static void fireEvent(final AppController controller, final ChangeEvent event, final Object value) {
		controller.fireEvent(event, value);
	}

	// a new set of logical components invalidates the cached busy state
	static void componentsChanged(final AppController controller, final ComponentSet components) {
		controller.validated = false;
		controller.fireEvent(ChangeEvent.BUSY_CHANGED, null);
	}

	// the logical components model reports whether the controller is ready
	static void setReady(final AppController controller, final Boolean enabled) {
		controller.setReady(enabled.booleanValue());
	}
}

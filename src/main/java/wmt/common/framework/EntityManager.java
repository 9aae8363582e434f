package wmt.common.framework;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import portal.publishers.PublishedValue2;

import unnamed.TerminalType;
import unnamed.LocationFinder;
import unnamed.ContextValidator;
import unnamed.ObjectBinding;
import unnamed.ComponentBuilder;
import unnamed.StatusTextProvider;
import unnamed.PriorityBucketMap;
import unnamed.PortContext;
import unnamed.Factories;
import unnamed.Scope;
import unnamed.Messages;
import unnamed.StatusLevel;
import unnamed.ServiceBase;
import unnamed.PortState;
import unnamed.CalendarFormatter;

/**
 * The EntityManager builds the physical components for the configured slots
 * of a terminal, records them in a ControlStateTracker and reports the
 * changes found there to the registered callbacks.
 */
public final class EntityManager extends ServiceBase implements LocationModel, NameProvider,
        AvailabilityModel, ServiceHandle {

    /**
     * Holds the components built in onStart and the set of changes found since the last reset.
     */
    private final ControlStateTracker lookup = new ControlStateTracker();
    /**
     * Maps each registered handler to its own PendingChanges, so every handler accumulates its own
     * change record.
     */
    private final Map callbacks = new HashMap();
    private final StatusTextProvider config;
    private final LocationFinder locator;
    private Factories plan;
    private ObjectBinding resolver;
    private final Scope context;

    /**
     * Constructor: EntityManager
     * @param service
     * @param locator
     * @param context
     * @param config
     */
    public EntityManager(final DataSource service, final LocationFinder locator, final Scope context, final StatusTextProvider config) {
        super(service, null);
        new PriorityBucketMap();
        // Validated before any field is set, so a bad locator or config stops construction early.
        ContextValidator.requireNonNull(locator, config);
        this.context = context;
        this.plan = Factories.create(context);
        this.resolver = new ObjectBinding(context);
        this.config = config;
        this.locator = locator;
        addServiceDependencies(this.locator);
        bind(this.plan, this.resolver);
    }

    /**
     * The service becomes ready once the scope's factories publish their values; the binding is
     * read when the service starts.
     */
    private void bind(final Factories factories, final ObjectBinding binding) {
        addItems(new PublishedValue2[] { factories });
    }

    /**
     * Method: onStart
     * called when a state is set to Running
     */
    protected final void onStart() {
        // Two builders are filled from the same plan: secondary from each slot's snapshot, primary
        // from each slot's target.
        TerminalType type = this.resolver.getTerminal();
                
        ComponentBuilder secondary = new ComponentBuilder(this.config, this.context);
        ComponentBuilder primary = new ComponentBuilder(this.config, this.context);

        primary.init(type);
        secondary.init(type);

        Map componentCount = new HashMap();
        Iterator iter = this.plan.getItems().iterator();

        while (iter.hasNext()) {
            ContextId slot = (ContextId) iter.next();
            PortState state = this.plan.get(slot);

            secondary.add(type, state.getSnapshot(), slot);

            PhysicalComponent[] act = primary.find(type, state.getTarget(), slot);
            // When two slots yield components at the same physical location, the later slot's flag
            // overwrites the earlier one.
            for (int i = 0, length = act.length; i < length; i++) {
                // flags are kept per physical location
                componentCount.put(act[i].getPhysicalLocation(), 
                        CalendarFormatter.toBoolean(!state.isPrimary()));
            }
        }

        // Locations must be set before the components are applied, and flags only after both, so
        // the flags land on components already in place.
        lookup.setLocations(this.resolver.getTerminal().getSlots());
        lookup.applySecondaryComponents(secondary.getAll());
        lookup.applyPrimaryComponents(primary.getAll());

        // apply the flags collected above
        Iterator entries = componentCount.keySet().iterator();
        while (entries.hasNext()) {
            PhysicalLocation loc = (PhysicalLocation) entries.next();
            lookup.setFlagged(loc, ((Boolean) componentCount.get(loc)).booleanValue());
        }
                
        // Handlers are told only when something changed; reset then clears the changes so the next
        // start reports only new ones.
        if (this.lookup.hasChanges()) {
            this.notifyCallbacks( this.lookup.getChangedLocations(),
                                  this.lookup.isSourceChanged(),
                                  this.lookup.isModelChanged());
            this.lookup.reset();
        }
    }

    /**
     * Method: getLocationFor
     * @param point logical address to search for
     * @return Returns the physical component at a particular location.
     */
    public final PhysicalComponent getLocationFor(final PhysicalLocation point) {
        return this.lookup.getComponent(point);
    }

    /**
     * Method: getAlternateLocationFor
     * @param point
     * @return Returns the secondary physical component at a particular location.
     */
    public final PhysicalComponent getAlternateLocationFor(final PhysicalLocation point) {
        return this.lookup.getSecondaryComponent(point);
    }

    /**
     * Method: isEnabled
     * @param point logical address
     * @return true if the state at this address is primary
     */
    public final boolean isEnabled(final PhysicalLocation point) {
        // The plan must hold an entry for the address's context id; unlike isEnabledFor there is
        // no fallback when the plan is empty.
        PortState state = this.plan.get(point.getContextId());
        return state.isPrimary();
    }

    private boolean isEnabledFor(final PhysicalLocation point) {
        // With an empty plan every address counts as enabled.
        if (this.plan.hasEntries()) {
            PortState state = this.plan.get(point.getContextId());
            return state.isEnabled();
        }
        	return true;
        
    }

    /**
     * Method: getPhysicalLocations
     * @return the sorted array of components found at the known locations
     */
    public final PhysicalComponent[] getPhysicalLocations() {
        List active = new ArrayList();
        PhysicalLocation[] list = this.lookup.getLocations();
        for (int i = 0, length = list.length; i < length; i++) {
            PhysicalLocation loc = list[i];
            PhysicalComponent comp = this.lookup.getComponent(loc);
            if (comp != null) {
				active.add(comp);
			}
        }
        // The list is sorted before being copied, so the components must be mutually Comparable.
        return toPhysicalArray(active);
    }

    private static PhysicalComponent[] toPhysicalArray(final List list) {
        Collections.sort(list);
        PhysicalComponent[] retVal = new PhysicalComponent[list.size()];
        list.toArray(retVal);
        return retVal;
    }

    /**
     * Method: findPoint
     * @param name name to search for
     * @return the location for a name, as given by the locator
     */
    public final PhysicalLocation findPoint(final String name) {
        return this.locator.find(name);
    }

    private StatusLevel getStatus(final PhysicalLocation location) {
        // With an empty plan every address reports SKIPPED.
        if (this.plan.hasEntries()) {
            PortState state = this.plan.get(location.getContextId());
            return state.getStatus();
        }
        return StatusLevel.SKIPPED;
    }

    /**
     * Method: isAlarmStatusAvailable
     * @param point logical address
     * @return true if the status is reportable and the address is enabled
     */
    public final boolean isAlarmStatusAvailable(final PhysicalLocation point) {
        StatusLevel stat = getStatus(point);
        return stat.isReportable() && isEnabledFor(point);
    }

    /**
     * Method: isChecking
     * @param point logical address
     * @return true if the status at this address is waiting
     */
    public final boolean isChecking(final PhysicalLocation point) {
        StatusLevel stat =  getStatus(point);
        return stat.isWaiting();
    }

    /**
     * Method: getDetails
     * @param point logical address
     * @return shared reference to the current status
     */
    public final StatusLevel getDetails(final PhysicalLocation point) {
        // The returned status object is shared, not copied.
        return getStatus(point);
    }

    /**
     * Whether the location is one of the known locations.
     */
    public final boolean contains(final PhysicalLocation point) {
        PhysicalLocation[] list = this.lookup.getLocations();
        for (int i = 0; i < list.length; i++) {
            if (list[i].equals(point)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Method: isAvailable
     * @param point logical address
     * @return true if the status is complete and the address is enabled
     */
    public final boolean isAvailable(final PhysicalLocation point) {
        StatusLevel stat =  getStatus(point);
        return stat.isComplete() && isEnabledFor(point);
    }

    /**
     * Method: reportFailure
     * @return the sorted array of secondary components at the known locations.
     */
    public final PhysicalComponent[] reportFailure() {
        List failed = new ArrayList();
        PhysicalLocation[] list = this.lookup.getLocations();
        for (int i = 0, length = list.length; i < length; i++) {
            PhysicalLocation loc = list[i];
            PhysicalComponent comp = this.lookup.getSecondaryComponent(loc);
            if (comp != null) {
				failed.add(comp);
			}
        }
        return toPhysicalArray(failed);
    }

    /**
     * Method: getActivePoints
     * @return slot locations without a secondary component whose
     * context is not UNKNOWN
     */
    public final PhysicalLocation[] getActivePoints() {
        // Only slot ids are considered; a slot is active when it has no secondary component and
        // its context is known.
        List valid = new ArrayList();
        Iterator iter = this.plan.getItems().iterator();
        while (iter.hasNext()) {
            ContextId id = ((ContextId) iter.next());
            if (id.isSlot()) {
                PortState state = this.plan.get(id);
                PhysicalLocation loc = this.resolver.getTerminal().findSlotByKey(id);
                PhysicalComponent comp = this.lookup.getSecondaryComponent(loc);
                if (comp == null && state.getContext() != PortContext.UNKNOWN) {
					valid.add(loc);
				}
            }
        }
        return (PhysicalLocation[]) valid.toArray(new PhysicalLocation[valid.size()]);
    }

    /**
     * Method: register
     * @param callback
     * @return the change set for a callback
     */
    public final ChangeTracker register(final ResultHandler callback) {
        // Registering the same handler twice is treated as a programming error under assertions;
        // otherwise the existing change set is returned.
        if (this.callbacks.containsKey(callback)) {
            assert false;
            return (ChangeTracker) this.callbacks.get(callback);
        }
        PendingChanges changes = new PendingChanges();
        this.callbacks.put(callback, changes);
        return changes;
    }

    private void notifyCallbacks(final Set locations, final boolean sent,
                                 final boolean reported) {
        // Each handler first gets the changes added to its own record and is then called, in the
        // map's unordered iteration order.
        Iterator iter = this.callbacks.keySet().iterator();
        while (iter.hasNext()) {
            ResultHandler handler = (ResultHandler) iter.next();
            PendingChanges manager = (PendingChanges) this.callbacks.get(handler);
            manager.accumulateChanges(locations, sent, reported);
            handler.handle(manager);
        }
    }

    /**
     * Method: getName4
     * @param location
     * @return the STATIC name of a location, ignoring any format strings
     */
    public final String getName4(final ContextId location) {
        // The idu id is named from messages, without a plan lookup.
        if (location == ContextId.idu) {
            return Messages.idu.join();
        }
        PortState state = this.plan.get(location);
        return state.getLabel();
    }
}

/*
 * Logical component built on an array of physical components, although most queries look only at
 * the first one: its location, type and custom name. containsContext is the only method here that
 * checks every element. Models come from a ModelPool created for the first component's location;
 * the constructor fetches the availability and naming models from that pool and registers both as
 * service dependencies and monitored models. Availability details combine an abnormal service
 * state with the availability model's details. Monitored model changes are passed on only when
 * they match this component's location. The parent is set from outside and there are never
 * children.
 */
package wmt.common.framework;

import java.util.List;

import unnamed.ContextAwareNameModel;
import unnamed.ContextValidator;
import unnamed.ComponentEntry;
import unnamed.ModelId;
import unnamed.ModelPool;
import unnamed.ComponentRegistry;
import unnamed.ProtectionMode2;
import unnamed.ModelProvider2;
import unnamed.Scope;
import unnamed.SlotDefinition;
import unnamed.ViewFactory2;

/**
 * Logical component backed by physical components.
 */
public class LogicalComponent extends AbstractComponent implements ModelNode, AlarmComponent {
	/**
	 * Must hold at least one element; index 0 is read throughout.
	 */
	private PhysicalComponent[] _physicalComponents;
	private final String _id;
	private portal.publishers.ValueSource2 _connectionSizes;

	private final ModelPool _modelPool;

	private final NameProvider _namingModel;

	private AvailabilityModel _physicalComponentsModel;
	private ModelNode _parent;
	private final Scope _scope;
	
	/**
	 * Constructs an instance with a single physical component.
	 */
	public LogicalComponent(final String id, final AddressedTarget addr, final PhysicalComponent physical,
		final ViewFactory2 viewFactory, final ModelProvider2 servicesProvider, final Scope scope) {
		// Wraps the single component in a one-element array so both constructors share one path.
		this(id, addr, new PhysicalComponent[] {physical}, viewFactory, servicesProvider, scope);
	}

	/**
	 * Constructs an instance with multiple physical components.
	 */
	public LogicalComponent(final String id, final AddressedTarget addr, final PhysicalComponent[] physical,
		final ViewFactory2 viewFactory, final ModelProvider2 servicesProvider, final Scope scope) {
		super(new NamedDataSource(id));
		ComponentRegistry.create(new SlotDefinition());
		_scope = scope;

		// The physical array itself is checked, not its elements; an empty array gets past this
		// check and then fails at physical[0] below.
		ContextValidator.requireNonNullElements(new Object[] { id, addr, physical, viewFactory, servicesProvider });
		_id = id;
		_physicalComponents = physical;

		setAlwaysAvailable();

		// The pool must exist before the getModel calls below, since getModel forwards to it.
		_modelPool = new ModelPool(this, addr, viewFactory, physical[0].getPhysicalLocation(), servicesProvider);
		_modelPool.setModelChangeListener(new LogicalComponentListener(this));

		// Fetched with MODE_ONE and alternates allowed; the cast requires the pool to return an
		// AvailabilityModel for this id.
		_physicalComponentsModel = (AvailabilityModel)getModel(ModelId.physicalComponentsModel, ProtectionMode2.MODE_ONE, true);
		addServiceDependencies(_physicalComponentsModel);
		addMonitoredModel(_physicalComponentsModel, false);

		// Registered with the extra true flag, unlike the availability model, and monitored with
		// the default overload.
		_namingModel = (NameProvider)getModel(ModelId.namingModel, ProtectionMode2.MODE_ONE, true);
		addServiceDependencies(_namingModel, true);
		addMonitoredModel(_namingModel);

	}

	public final void setOwnedModelChangeListener(final ModelChangeListener listener) {
		_modelPool.setModelChangeListener(listener);
	}

	public final void resetServices() {
		_modelPool.resetServices();
	}
	
	public final boolean containsContext(final ContextId context) {
		// Compares the context against each physical location with the context's equals, so any
		// element counts as a match.
		for (int i = 0; i < _physicalComponents.length; i++) {
			if (context.equals(_physicalComponents[i].getPhysicalLocation())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Retrieves the unit type of the physical component associated with the
	 * given location.
	 *
	 * @param location the location. Not null and not a location that was not previously passed in.
	 * @return the type. Never null.
	 */
	public UnitType getPhysicalComponentType(final PhysicalLocation location) {
		ContextValidator.requireNonNull(location);
		// Only the first component's location is accepted; a location held by a later element
		// still throws.
		if (!_physicalComponents[0].getPhysicalLocation().equals(location)) {
			throw new IllegalArgumentException("Unknown location " + location);
		}
		return _physicalComponents[0].getType();
	}
	
	public final ProtectionType getProtectionType() {
		return ProtectionType.UNPROTECTED;
	}

	public IconLabel getAvailabilityDetails() {
		// Uses the first physical location and the pool's current service state.
		return getAvailabilityDetails(_physicalComponentsModel, getPhysicalLocations()[0], _modelPool.getServiceState());
	}

	protected final AvailabilityModel getPhysicalComponentsModel(){
		return _physicalComponentsModel;
	}

	private static IconLabel getAvailabilityDetails(final AvailabilityModel physicalComponentsModel, final PhysicalLocation location, final StatusState state) {
		final IconLabel serviceStatus;

		// A StatusState can serve as the label itself; a normal state adds no text.
		if (state.isAbnormal()) {
			serviceStatus = state;
		} else {
			serviceStatus = null;
		}

		// If available, the result is the abnormal state or null, so callers must allow null.
		if (!physicalComponentsModel.isAvailable(location)) {
			// Example: state text "Degraded" and details text "Card missing" give "Degraded. Card
			// missing" with the details icon; with a normal state only "Card missing".
			final StringBuffer message = new StringBuffer(((serviceStatus == null ? "" : serviceStatus.getText() + ". ")));
			// Show detail icon too in case there's a fault
			final IconLabel label = physicalComponentsModel.getDetails(location);
			message.append(label.getText());
			return new LabeledIcon(label.getIcon(), message.toString());
		}
		return serviceStatus;
	}
	
	public final boolean isAlarmStatusAvailble() {
		return _physicalComponentsModel.isAlarmStatusAvailable(getPhysicalLocations()[0]);
	}
	
	public final boolean isComponentChecking() {
		return _physicalComponentsModel.isChecking(getPhysicalLocations()[0]);
	}

	public final java.lang.String getID() {
		return _id;
	}

	public final java.lang.String getCustomName() {
		// Looks up the custom name by the first location's key in the naming model.
		return _namingModel.getCustomName(_physicalComponents[0].getPhysicalLocation().getKey());
	}

	public UnitType getType() {
		return _physicalComponents[0].getType();
	}

	public final ValidatedModel getModel(final ModelId modelId, final ProtectionMode2 protectionType, final boolean alternatesAllowed) {
		return _modelPool.getModel(modelId, protectionType, alternatesAllowed);
	}

	public final List getModels(final int exclusionFlags) {
		return _modelPool.getModels(exclusionFlags);
	}

	public final void addAlternateModelProvider(final ProtectionMode2 protectionType, final ModelProvider2 provider) {
		_modelPool.addAlternateModelProvider(protectionType, provider);
	}

	public final void clearAlternateModelProviders() {
		_modelPool.clearAlternateModelProviders();
	}
	
	public Location getLocation() {
		// Location, equality, hashing and ordering all follow this first element.
		return _physicalComponents[0].getPhysicalLocation();
	}

	public PhysicalLocation[] getPhysicalLocations() {
		final PhysicalLocation location = _physicalComponents[0].getPhysicalLocation();
		// A new one-element array is built on each call.
		return new PhysicalLocation[] { location };
	}

	public final void setDisabled() {
		_modelPool.setDisabled();
	}

	public final StatusState getServiceState() {
		return _modelPool.getServiceState();
	}

	public boolean equals(final Object o) {
		return ComponentEntry.equalByLocation(this, o);
	}

	public int hashCode() {
		return ComponentEntry.hashOf(this);
	}

	public String toString() {
		// Uses the location-based hash code, so two components at one location print the same hex
		// value.
		return "LogicalComponent@" + Integer.toHexString(hashCode()) +
			" [" + _id + ", " +_physicalComponents[0] + "]";
	}

	public int compareTo(final Object o) {
		return ComponentEntry.compareByLocation(this, o);
	}

	public final PhysicalLocation getPrimaryPhysicalLocation() {
		return getPhysicalLocations()[0];
	}

	protected void onMonitoredModelChange(final ModelEvent event) {
		// Events about other contexts are dropped, so listeners hear only changes for this
		// location.
		if (ContextAwareNameModel.matchesContext(event, this.getLocation())) {
			notifyModelChangeListenersNewSource(event);
		}
	}
	
	public final void setParent(final ModelNode parent) {
		_parent = parent;
	}

	public final ModelNode getParent() {
		return _parent;
	}
	
	public final Scope getScope() {
		return _scope;
	}

	public final ModelNode[] getChildren() {
		// A fresh empty array on each call.
		return new ModelNode[0]; // Logical components don't have children
	}
	
	private PhysicalComponent getPhysicalComponent() {
		return _physicalComponents[0];
	}

	protected final PhysicalComponent[] getPhysicalComponents() {
		return _physicalComponents;
	}
	
	public final ContextId getContextId() {
		return ContextId.forLocation(getLocation());
	}
}

package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wmt.common.framework.AbstractServiceModel;
import wmt.common.framework.AddressedTarget;
import wmt.common.framework.ComponentGroup;
import wmt.common.framework.ContextId;
import wmt.common.framework.ContextReference;
import wmt.common.framework.DataSource;
import wmt.common.framework.EntityManager;
import wmt.common.framework.HardwareModel;
import wmt.common.framework.Location;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.ModelNode;
import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.UnitType;

/**
 * The slot components model: the logical components (model nodes) of the terminal's slots, built
 * over the physical components that the physical components model finds. They are built when the
 * service is prepared and again whenever the physical components model changes; a node is kept
 * while the component at its location stays the same, and built anew when it changes.
 */
public final class SlotComponents extends AbstractServiceModel implements ComponentGroup
{
	private final EntityManager physicalComponents;
	private final ComponentFactory5 factory;
	/** The nodes of the last build, in the order the physical components came. */
	private List channels = new ArrayList();
	/** The component each node of the last build was made for, by context id. */
	private final Map builtFor = new HashMap();

	public SlotComponents(DataSource context, ViewFactory2 modelProvider, EntityManager physicalComponents,
			AddressedTarget clock, ModelProvider2 models, Scope scope)
	{
		super(context);
		ContextValidator.requireNonNull(modelProvider, physicalComponents);
		this.physicalComponents = physicalComponents;
		this.factory = new ComponentFactory5(new ModuleLabels(physicalComponents),
				new SlotHardware(physicalComponents), clock, modelProvider, models, scope);
		addServiceDependencies(physicalComponents);
		addMonitoredModel(physicalComponents);
	}

	public final PhysicalComponent[] getPhysicalComponents()
	{
		return this.physicalComponents.getPhysicalLocations();
	}

	public final synchronized ModelNode[] getChannels()
	{
		return (ModelNode[]) this.channels.toArray(new ModelNode[this.channels.size()]);
	}

	/**
	 * The number of nodes of the last build; users compare it to see whether to read the nodes
	 * again.
	 */
	public final synchronized int getComponentCount()
	{
		return this.channels.size();
	}

	protected final void onPrepareService()
	{
		rebuild();
		super.onPrepareService();
	}

	protected final void onMonitoredModelChange(ModelEvent event)
	{
		if (event.getSource() == this.physicalComponents && rebuild()) {
			notifyModelChangeListeners();
		}
		super.onMonitoredModelChange(event);
	}

	/**
	 * Builds the nodes for the current physical components; returns whether any location's
	 * component changed since the last build.
	 */
	private boolean rebuild()
	{
		PhysicalComponent[] components = this.physicalComponents.getPhysicalLocations();
		Map current = new HashMap();
		List changed = new ArrayList();
		for (int i = 0; i < components.length; i++) {
			if (components[i] == null) {
				continue;
			}
			ContextId id = ContextId.from(components[i].getPhysicalLocation());
			current.put(id, components[i]);
			if (!components[i].equals(this.builtFor.get(id))) {
				changed.add(id);
			}
		}
		synchronized (this) {
			boolean removed = !current.keySet().containsAll(this.builtFor.keySet());
			if (changed.isEmpty() && !removed && !this.builtFor.isEmpty()) {
				return false;
			}
			this.channels = this.factory.buildComponents(this.channels,
					(ContextReference[]) changed.toArray(new ContextReference[changed.size()]));
			this.builtFor.clear();
			this.builtFor.putAll(current);
		}
		return true;
	}

	/** The physical components model seen as the hardware the nodes are built for. */
	private static final class SlotHardware implements HardwareModel
	{
		private final EntityManager components;

		SlotHardware(EntityManager components)
		{
			this.components = components;
		}

		public final PhysicalComponent[] getComponents()
		{
			return this.components.getPhysicalLocations();
		}

		public final PhysicalComponent getComponentAt(PhysicalLocation location)
		{
			return this.components.getLocationFor(location);
		}

		/** A card on the standby side of a protected pair is shown disabled. */
		public final boolean isDisabled(PhysicalLocation location)
		{
			return !this.components.isEnabled(location);
		}

		/** Where the terminal's chassis sits; null while no chassis is known. */
		public final Location getLocation()
		{
			PhysicalComponent[] all = this.components.getPhysicalLocations();
			for (int i = 0; i < all.length; i++) {
				if (all[i] != null && all[i].getType() == UnitType.CHASSIS) {
					return all[i].getPhysicalLocation();
				}
			}
			return null;
		}
	}

	/**
	 * Labels each node with the static name of its location in the physical components model; a
	 * location the terminal gives no name is labelled by its unit type and context, such as
	 * "ODU odu1".
	 */
	private static final class ModuleLabels implements StatusTextProvider
	{
		private final EntityManager names;

		ModuleLabels(EntityManager names)
		{
			this.names = names;
		}

		public final String getModuleLabel(UnitType type, ContextId instanceId)
		{
			String label = this.names.getName4(instanceId);
			return label != null ? label : type.getName() + " " + instanceId.getName();
		}
	}
}

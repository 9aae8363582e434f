/*
 * Service model that depends on and monitors an item model, a slot selection and a name provider.
 * On a selection change it walks the selected slots and builds one UnexpectedLogicalComponent per
 * slot. Each component is labelled with the localized slot text plus the slot index and scoped to
 * the slot's framework. Every monitored change, whichever of the three sources it comes from, ends
 * in notifyModelChangeListeners.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.AbstractServiceModel;
import wmt.common.framework.ManagedService;
import wmt.common.framework.ModelChangeEvent;
import wmt.common.framework.NameProvider;
import wmt.common.framework.DataSource;
import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.SlotSelection;

public final class EntityListModel extends AbstractServiceModel implements ManagedService
{
	private final ServiceGroup itemModel;
	private final SlotSelection selectionModel;
	private final NameProvider labelModel;
	private final Scope context;

	public EntityListModel(DataSource context,
						   ServiceGroup itemModel,
						   SlotSelection selectionModel,
						   NameProvider labelModel,
						   Scope moduleContext)
	{
		super(context);
		new ArrayList();
		this.itemModel = itemModel;
		this.selectionModel = selectionModel;
		this.labelModel = labelModel;
		this.context = moduleContext;

		addServiceDependencies(this.itemModel);
		addServiceDependencies(this.selectionModel);
		addServiceDependencies(this.labelModel);

		addMonitoredModel(this.selectionModel);
		addMonitoredModel(this.labelModel);
		addMonitoredModel(this.itemModel);
	}

	protected final void onMonitoredModelChange(ModelChangeEvent monitorChange)
	{
		// Only selection changes rebuild the per-slot entries; item and label changes go straight
		// to the notification.
		if (monitorChange.getSource() == selectionModel)
		{
			List entries = new ArrayList();
			PhysicalLocation[] slots = this.selectionModel.getSlots();

			for (int slotIndex = 0; slotIndex < slots.length; slotIndex++)
			{
				PhysicalLocation id = slots[slotIndex];
				PhysicalComponent instance = this.selectionModel.getInstance(id);
				// For example, slot index 4 gives the localized slot word followed by " 4".
				String shortName = LocalizedText.slot.join(new String[0]) + " " + id.getIndex();
				UnexpectedLogicalComponent temp = new UnexpectedLogicalComponent(this.labelModel,
																   id,
																   instance,
																   shortName,
																   this.context.withFramework(id.getFrameworkId()));
				entries.add(temp);
			}
		}

		notifyModelChangeListeners();
	}
}

/*
 * Logical component that passes each model change on to its own model change listeners, ignoring
 * the event's contents. The single-device constructor wraps its device in a one-element array and
 * defers to the array form.
 */
package wmt.common.framework;

import unnamed.ViewFactory2;
import unnamed.Scope;
import unnamed.ModelProvider2;

public class ModelBoundComponent extends LogicalComponent
		implements ModelChangeListener, ModelNode
{
	public ModelBoundComponent(String id, AddressedTarget localTarget,
	                           PhysicalComponent deviceId,
	                           ViewFactory2 viewFactory,
	                           ModelProvider2 modelProvider, Scope s)
	{
		this(id, localTarget, new PhysicalComponent[]{deviceId},
		     viewFactory, modelProvider, s);
	}

	public ModelBoundComponent(String id, AddressedTarget localTarget,
	                           PhysicalComponent[] deviceIds,
	                           ViewFactory2 viewFactory,
	                           ModelProvider2 modelProvider,
	                           Scope modelScope)
	{
		super(id, localTarget, deviceIds, viewFactory,
		      modelProvider, modelScope);
	}

	public void modelChanged(ModelEvent source)
	{
		notifyModelChangeListeners();
	}
}

package portal.diagnostics.ethernet;

import java.util.List;

import portal.publishers.ValueSource2;

import unnamed.Refreshable3;

/**
 * Reloads the owner's list from the condition's value when refreshed.
 */

final class UpdateTask implements Refreshable3 
{
	private DeviceListBinder owner;

	/**
	 * Supplies the list to load, if it has a value.
	 */
    private ValueSource2 condition;

	UpdateTask(DeviceListBinder parent, ValueSource2 testCondition) 
	{
		owner = parent;
		condition = testCondition;
	}
	
	/**
	 * Resets the context even when the condition has no value, so a missing value leaves it empty.
	 */
	public final void getSources()
	{
		owner.context.clearShapes();
		
		if (condition.hasValue())
		{
			List deviceIds = (List)condition.getValue();
			owner.context.addShapes(deviceIds);
		}
	}
}

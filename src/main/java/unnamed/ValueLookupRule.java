/*
 * Watches the mapping's mode source and resolves to whether its current operation mode is active,
 * converted by CalendarFormatter.toBoolean.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import wmt.common.framework.OperationMode;

final class ValueLookupRule
	implements ItemSource2
{
	public final Collection getItems(Mapping input)
	{
		Collection items = new ArrayList();
		items.add(input.getModeSource());
		return items;
	}

	public final Object resolve(Object source, Mapping input)
	{
		OperationMode opMode = (OperationMode)input.getModeSource().getValue();
		return CalendarFormatter.toBoolean(opMode.isActive());
	}
}

/*
 * Tests whether a port priority mode is one of the modes fixed at construction, and passes the
 * resulting boolean to CalendarFormatter.valueOf.
 */
package unnamed;

import java.util.Arrays;

import portal.publishers.Transformer2;
import syviza.definition.PortPriorityMode;

final class ArrayMembershipPredicate
	implements Transformer2
{
	ArrayMembershipPredicate(CircuitPanel2 panel, PortPriorityMode priorityModes[])
	{
		allowedValues = priorityModes;
	}

	public final Object transform(Object obj)
	{
		PortPriorityMode priority = (PortPriorityMode)obj;
		// Membership is a linear scan of the array that compares with equals.
		return CalendarFormatter.valueOf(Arrays.asList(allowedValues).contains(priority));
	}

	private PortPriorityMode allowedValues[];
}

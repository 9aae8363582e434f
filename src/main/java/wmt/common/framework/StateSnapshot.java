/*
 * Records whether the common state is active and, for configurations with endpoints, whether sides
 * A and B are. matches treats a null snapshot as a match and otherwise compares the stored maps. A
 * snapshot with endpoints therefore never matches one without them.
 */
package wmt.common.framework;

import java.util.HashMap;
import java.util.Map;

import unnamed.CalendarFormatter;
import unnamed.PortState;

public final class StateSnapshot
{
	private Map values = new HashMap();

	public StateSnapshot(PortState context)
	{
		this.values.put(Endpoint.COMMON,
		                CalendarFormatter.toBoolean(
				                context.getCommonState().isActive()));

		if (context.getConfiguration().hasEndpoints())
		{
			for (Endpoint endpoint : new Endpoint[]{Endpoint.SIDE_A,
				                                        Endpoint.SIDE_B})
			{
				this.values.put(endpoint,
				                CalendarFormatter.toBoolean(
						                context.getEndpointState(endpoint).isActive()));
			}
		}
	}

	public final boolean matches(StateSnapshot other)
	{
		if (other == null)
		{
			return true;
		}

		if (this.values.equals(other.values))
		{
			return true;
		}

		return false;
	}

	public final boolean isEnabled()
	{
		// The constructor always stores COMMON, so this lookup finds a value.
		return (Boolean) this.values.get(Endpoint.COMMON);
	}
}

package unnamed;

import portal.publishers.TableFilter;
import portal.publishers.ValueTable;
import syviza.definition.AttributeIds;

/**
 * Table filter predicate that accepts rows having the portal key
 * and a passed setup check.
 */
final class PortalFilter
	implements TableFilter
{

	PortalFilter(CircuitPanel2 panel)
	{
	}

	public final boolean applies(ValueTable alarmModel)
	{
		// The setup-check value must be present whenever a portal key exists, or the cast or call
		// fails.
		return alarmModel.getValue(AttributeIds.PORTAL_KEY) != null && ((CheckResult)alarmModel.getValue(SetupCheckPublisher.defaultId)).passed();
	}
}

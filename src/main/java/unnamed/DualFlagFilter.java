package unnamed;

import portal.publishers.RowMap;
import syviza.definition.Definitions;

/**
 * Object predicate that passes RowMaps with both flags set.
 */
final class DualFlagFilter
	implements ObjectFilter
{

	DualFlagFilter(ScheduleSelectionPanel holder)
	{
	}

	public final boolean applies(Object obj)
	{
		RowMap row = (RowMap)obj;
		// Both flags must be non-null Booleans; a missing attribute throws NullPointerException.
		return ((Boolean)row.get(Definitions.SCHEDULE_KEY)).booleanValue() && ((Boolean)row.get(ScheduleSelectionPanel.DEFAULT_FLAG)).booleanValue();
	}

}

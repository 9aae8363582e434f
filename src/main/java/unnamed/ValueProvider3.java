/*
 * Read-only cell evaluator: a row's value is whether the owning panel marks that row's name as
 * selected, converted by CalendarFormatter, and assign refuses every write by returning false.
 */
package unnamed;

import portal.publishers.ValueTable;
import syviza.definition.Definitions;

final class ValueProvider3 implements portal.publishers.CellEvaluator
{
	private ScheduleSelectionPanel owner;

	ValueProvider3(ScheduleSelectionPanel panel)
	{
		owner = panel;
	}

	public final boolean assign(ValueTable table, Object obj)
	{
		return false;
	}

	public final Object evaluate(ValueTable table)
	{
		String name = (String) table.getValue(Definitions.SCHEDULE_TEXT);
		return CalendarFormatter.toBoolean(owner.isKnownName(name));
	}
}

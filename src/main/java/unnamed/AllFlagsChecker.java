/*
 * Evaluator that returns true as soon as any row's flag column is false, and false when every flag
 * is set or the table is empty. Each flag cell must hold a non-null Boolean or the cast fails.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import syviza.definition.Definitions;

final class AllFlagsChecker implements Evaluator2
{
	private Table rows;

	AllFlagsChecker(ScheduleSelectionPanel panel, Table table)
	{
		rows = table;
	}

	public final Object evaluate(ValueSource2 inputs[])
	{
		for (int i = 0; i < rows.getRowCount(); i++)
		{
			if (!((Boolean) rows.getValue(i, Definitions.SCHEDULE_KEY)).booleanValue())
			{
				return CalendarFormatter.toBoolean(true);
			}
		}

		return CalendarFormatter.toBoolean(false);
	}
}

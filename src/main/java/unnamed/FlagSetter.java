/*
 * Publisher task that sets the flag column of every row to true and reports that table as its only
 * source.
 */
package unnamed;

import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import portal.publishers.Table;
import syviza.definition.Definitions;

final class FlagSetter implements PublisherRunnable
{
	private Table rows;

	FlagSetter(ScheduleSelectionPanel panel, Table table)
	{
		rows = table;
	}

	public final void run()
	{
		// The row count is re-read on each pass and every row gets its own setValue call.
		for (int i = 0; i < rows.getRowCount(); i++)
		{
			rows.setValue(i, Definitions.SCHEDULE_KEY, CalendarFormatter.toBoolean(true));
		}
	}

	public final PublishedValue2[] getSources()
	{
		return new PublishedValue2[] {
		           rows
		       };
	}
}

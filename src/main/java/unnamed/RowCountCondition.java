package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

/**
 * Evaluates to true while the table holds at least one row.
 */
final class RowCountCondition implements Evaluator2
{
	private final Table table;

	RowCountCondition(Table table)
	{
		this.table = table;
	}

	public final Object evaluate(ValueSource2[] sources)
	{
		return CalendarFormatter.toBoolean(table.getRowCount() > 0);
	}
}

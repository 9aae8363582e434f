package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

/**
 * Lists the character formats that the entry table offers, one for each row before the first row
 * with id 0.
 */
final class StatsFunction implements Evaluator2
{
	private final Table data;

	StatsFunction(Table data)
	{
		this.data = data;
	}

	public final Object evaluate(ValueSource2[] sources)
	{
		return ManagedObjectTracker.buildEntries(data);
	}
}

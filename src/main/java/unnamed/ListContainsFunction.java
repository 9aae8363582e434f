/*
 * Evaluator that is true when the bound resource's current status is in the given list. The check
 * uses the list's contains on each evaluation, and the evaluator's sources are ignored.
 */
package unnamed;

import java.util.List;

final class ListContainsFunction
	implements portal.publishers.Evaluator2
{
	private List list;
	private ObjectBinding valueSource;

	ListContainsFunction(List list, ObjectBinding valueSource)
	{
		this.list = list;
		this.valueSource = valueSource;
	}

	public final Object evaluate(
			portal.publishers.ValueSource2[] evaluatorSources)
	{
		return CalendarFormatter.toBoolean(list.contains(valueSource
			.getResource().getStatus()));
	}
}

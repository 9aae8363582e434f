/*
 * Evaluates to the boolean form of whether the filter applies to any element of the collection,
 * reading the collection afresh on each call and ignoring the argument array.
 */
package unnamed;

import java.util.Collection;

final class CollectionEvaluator implements portal.publishers.Evaluator2
{
	CollectionEvaluator(
		final ObjectFilter filter,
		final portal.publishers.ValueSource2 p)
	{
		super();
		this.source = filter;
		this.collection = p;
	}

	public Object evaluate(
		@SuppressWarnings("unused")
		final portal.publishers.ValueSource2[] object)
	{
		return
			CalendarFormatter.toBoolean(
				Filters.anyApplies(
					this.source, (Collection) this.collection.getValue()));
	}

	private ObjectFilter source;
	private portal.publishers.ValueSource2 collection;
}

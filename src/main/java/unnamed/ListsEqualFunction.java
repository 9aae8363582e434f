/*
 * Evaluator that returns Filters.subtractLists applied to the current values of its two list
 * sources, which are read on each evaluation rather than taken from the inputs array.
 */
package unnamed;

import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class ListsEqualFunction implements Evaluator2
{
	private ValueSource2 first;
	private ValueSource2 second;

	ListsEqualFunction(ValueSource2 a, ValueSource2 b)
	{
		first = a;
		second = b;
	}

	public final Object evaluate(ValueSource2 inputs[])
	{
		return Filters.subtractLists((List) first.getValue(), (List) second.getValue());
	}
}

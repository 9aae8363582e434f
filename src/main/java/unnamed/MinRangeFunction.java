/*
 * Merges two published ranges into one whose minimum is the smaller of the two minimums and whose
 * maximum is the smaller of the two maximums; for example, 2..10 and 5..8 give 2..8.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class MinRangeFunction
		implements Evaluator2
{
	MinRangeFunction(ValueSource2 publisher1, ValueSource2 publisher2)
	{
		first = publisher1;
		second = publisher2;
	}

	public final Object evaluate(ValueSource2 publishers[])
	{
		RangeValue k;
		return k = new RangeValue(((RangeValue) first.getValue()).getMin().min(((RangeValue) second.getValue()).getMin()), ((RangeValue) first.getValue()).getMax().min(((RangeValue) second.getValue()).getMax()));
	}

	private ValueSource2 first;
	private ValueSource2 second;
}

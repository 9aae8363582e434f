/*
 * Evaluator that returns the current size of its list source wrapped in an IntHolder; a null list
 * value throws.
 */
package unnamed;

import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class SizeFunction implements Evaluator2
{
	private ValueSource2 source;

	SizeFunction(ValueSource2 source)
	{
		this.source = source;
	}

	public final Object evaluate(ValueSource2 inputs[])
	{
		return new IntHolder(((List) source.getValue()).size());
	}
}

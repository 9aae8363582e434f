/*
 * Evaluates to the maximum of the source's current ValueSet, wrapped in a new IntHolder; the panel
 * argument is not kept.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class MaxFunction
	implements Evaluator2
{
	private ValueSource2 source;

	MaxFunction(LineConfigPanel operation, ValueSource2 source)
	{
		this.source = source;
	}

	public final Object evaluate(ValueSource2[] sources)
	{
		return new IntHolder(((ValueSet)this.source.getValue()).getMax());
	}
}

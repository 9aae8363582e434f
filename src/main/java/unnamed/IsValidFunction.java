/*
 * Evaluates to the validity of the source's current ValueSet, converted by
 * CalendarFormatter.toBoolean; the panel argument is not kept.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class IsValidFunction implements Evaluator2
{
	private ValueSource2 source;

	IsValidFunction(LineConfigPanel operation, ValueSource2 source)
	{
		this.source = source;
	}

	public final Object evaluate(ValueSource2[] sources)
	{
		return CalendarFormatter.toBoolean(((ValueSet)this.source.getValue()).isValid());
	}
}

/*
 * An evaluator that ignores its arguments and reports whether its own source's value is strictly
 * greater than a fixed threshold.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class GreaterThanFunction implements Evaluator2
{
	GreaterThanFunction(ValueSource2 valueSource, Comparable comparable)
	{
		super();
		source = valueSource;
		threshold = comparable;
	}

	public final Object evaluate(ValueSource2 sources[])
	{
		// Uses compareTo, so a value equal to the threshold gives false; the source value must be
		// Comparable with the threshold.
		return CalendarFormatter.toBoolean(((Comparable)source.getValue()).compareTo(threshold) > 0);
	}



	private ValueSource2 source;
	private Comparable threshold;
}

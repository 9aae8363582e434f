/*
 * Passes to CalendarFormatter.toBoolean whether the source list has at least threshold elements;
 * with a threshold of 2, a two-element list passes true.
 */
package unnamed;

import java.util.List;

final class SizeAtLeastFunction implements portal.publishers.Evaluator2 {
	private portal.publishers.ValueSource2 source;
	private int threshold;

	SizeAtLeastFunction(portal.publishers.ValueSource2 source, int threshold) {
		this.source = source;
		this.threshold = threshold;
	}

	public final Object evaluate(portal.publishers.ValueSource2[] sources) {
		int size = (((List) source.getValue()).size());
		boolean reached = ((size >= threshold));
		return CalendarFormatter.toBoolean(reached);
	}
}

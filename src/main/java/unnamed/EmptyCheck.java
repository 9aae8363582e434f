package unnamed;

import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/** Evaluates to whether the list held by the source is empty. */
final class EmptyCheck implements Evaluator2 {
	EmptyCheck(final ValueSource2 source) {
		this.source = source;
	}

	private ValueSource2 source;

	public final Object evaluate(final ValueSource2[] elements) {
		// The source must hold a non-null List; the element arguments are ignored.
		return CalendarFormatter.toBoolean(((List) source.getValue()).isEmpty());
	}

}

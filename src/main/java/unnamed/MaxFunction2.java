/*
 * Returns the largest element of the source's list by natural order, or null for an empty list.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

final class MaxFunction2 implements portal.publishers.Evaluator2 {

	private portal.publishers.ValueSource2 source;

	MaxFunction2(portal.publishers.ValueSource2 source) {
		this.source = source;
	}

	public final Object evaluate(portal.publishers.ValueSource2[] sources) {
		List values = (List) source.getValue();
		Comparable max = null;
		for (Iterator it = values.iterator(); it.hasNext();) {
			Comparable value = (Comparable) it.next();
			// Only a strictly greater value replaces max, so among equal values the first one
			// wins.
			if (!(max == null) && !((value.compareTo(max) > 0)))
				continue;
			max = value;
		}

		return max;
	}
}

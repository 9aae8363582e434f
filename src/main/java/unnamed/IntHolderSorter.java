package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Sorts IntHolder values into ascending order.
 */
final class IntHolderSorter {

	/** A new list of the values in ascending order; every value must be an IntHolder. */
	final List sort(final Collection values) {
		final List sorted = new ArrayList(values);
		Collections.sort(sorted, new IntHolderComparator(this));
		return sorted;
	}
}

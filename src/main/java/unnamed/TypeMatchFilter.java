/*
 * Accepts a Pair whose first element is a Row when the second element is in that row's
 * allowedTypes set or equals FilterKeys.typeColumn.
 */
package unnamed;

import java.util.Set;

final class TypeMatchFilter 
		implements
			ObjectFilter {
	TypeMatchFilter(CustomValuePanel filpan) {
	}

	public boolean applies(Object value) {
		Pair p = (Pair) value;
		Set allowedTypes = (Set) ((portal.publishers.RowMap) p._x).get(FilterKeys.allowedTypes);
		return allowedTypes.contains(p._y)
				|| p._y.equals(FilterKeys.typeColumn);
	}
}

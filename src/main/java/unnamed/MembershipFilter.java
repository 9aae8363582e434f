/*
 * Accepts a Pair whose first element is a Row when the second element is in that row's
 * allowedGroups set.
 */
package unnamed;

import java.util.Set;

final class MembershipFilter implements ObjectFilter {
	MembershipFilter(CustomValuePanel filpan) {
	}

	public boolean applies(Object value) {
		Pair p = (Pair) value;
		Set allowedGroups = (Set) ((portal.publishers.RowMap) p._x).get(FilterKeys.allowedGroups);
		return allowedGroups.contains(p._y);
	}
}

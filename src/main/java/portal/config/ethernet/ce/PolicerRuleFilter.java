/*
 * Decides whether a policer rule may be moved to another policer, judged by how many rules each
 * row of the given policer table holds; equals and hashCode compare instances by reflection.
 */
package portal.config.ethernet.ce;

import java.util.SortedSet;

import portal.publishers.RowMap;
import portal.publishers.TableProxyHandler;

import unnamed.ReflectionUtil;
import unnamed.Pair;
import unnamed.ObjectFilter;
import unnamed.Expression;

final class PolicerRuleFilter implements ObjectFilter, Expression {
	private static Class policerRulesClass;
	private final CeSimplePolicer.PolicerScheduleTableAndName _policers;
	private final CeSimplePolicer.PolicerRules _rulesKey;

	PolicerRuleFilter(CeSimplePolicer.PolicerScheduleTableAndName policers) {
		Class rulesClass = policerRulesClass;
		if(rulesClass == null) {
			rulesClass = new CeSimplePolicer.PolicerRules[0].getClass().getComponentType();
			policerRulesClass = rulesClass;
		}

		// The key proxy is used for its policer column handle when reading the rule's row.
		this._rulesKey = (CeSimplePolicer.PolicerRules)TableProxyHandler.forInterface(rulesClass);
		this._policers = policers;
	}

	// A rule may move to another policer unless its current policer is used and the target has at most one rule
	public final boolean applies(Pair pair) {
		RowMap row = (RowMap)pair._x;
		// Both policer numbers are 1-based and become row indices. The move passes when the
		// policer is unchanged, the target has no rules, or the current one has more than one.
		// Example: a move from policer 1, which holds one rule, to policer 3, which holds two,
		// gives false.
		int targetIndex = ((Integer)((Pair)pair._y)._x).intValue() - 1;
		int currentIndex = ((Integer)((Pair)row.get(this._rulesKey.policer()))._x).intValue() - 1;
		return targetIndex == currentIndex || this.safeSize(this._policers, targetIndex) == 0 || this.safeSize(this._policers, currentIndex) > 1;
	}

	private int safeSize(CeSimplePolicer.PolicerScheduleTableAndName policers, int index) {
		// An index at or past the row count is treated as a policer with no rules.
		return index < policers.getRowCount()?((SortedSet)policers.getValue(index, policers.refers())).size():0;
	}

	public final boolean equals(Object other) {
		return ReflectionUtil.fieldsEqual(this, other);
	}

	public final int hashCode() {
		return ReflectionUtil.computeHashCode(this);
	}

	public final boolean applies(Object object) {
		return applies((Pair)object);
	}
}

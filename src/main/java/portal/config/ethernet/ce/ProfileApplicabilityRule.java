/*
 * Filters pairs of a row table and a column. Only the queueWeight column is tested, and it applies
 * unless the row's scheduler type is STRICT_PRIORITY. Every other column always applies.
 */
package portal.config.ethernet.ce;

import portal.publishers.ValueTable;

import unnamed.ObjectFilter;
import unnamed.Pair;

import syviza.definition.MibDefinitions;
import syviza.definition.ArbiterGroup;

final class ProfileApplicabilityRule implements ObjectFilter {
	ProfileApplicabilityRule(QueueSchedulerPanel c) {
	}

	@Override
	public boolean applies(Object modelValue) {
		Pair modelValues;
		ValueTable table;
		boolean result;
		modelValues = (Pair) modelValue;
		result = true;
		if (MibDefinitions.queueWeight.equals(modelValues._y)) {
			table = (ValueTable) modelValues._x;
			// The comparison uses != by reference, so only the STRICT_PRIORITY instance itself
			// turns the weight off.
			result = table
					.getValue(MibDefinitions.queueSchedulerType) != ArbiterGroup.STRICT_PRIORITY;
		}
		return result;
	}
}

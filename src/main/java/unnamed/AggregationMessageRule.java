package unnamed;

import java.util.Set;

/**
 * The rule for displaying a message depending on how many aggregation groups use the selected ports.
 */
final class AggregationMessageRule implements MessageRule {
	private portal.publishers.ValueSource2 ruleSource;

	AggregationMessageRule(TableContext context, portal.publishers.ValueSource2 source) {
		ruleSource = source;
	}

	/**
	 * Returns a message only when exactly 1 or exactly 5 aggregation groups use the selected
	 * ports; any other count, or a missing value, gives null.
	 */
	public final String getMessage() {
		if (TableContext.aggregationGroups.hasValue() && ruleSource.hasValue()) {
			int count;
			Set selection = (Set) ruleSource.getValue();
			count = TableContext.countFor(TableContext.aggregationGroups, selection);
			if (count == 1)
				return Messages.messageOne.format(new String[0]);
			if (count == 5)
				return Messages.messageFive.format(new String[0]);
		}
		return null;
	}

}

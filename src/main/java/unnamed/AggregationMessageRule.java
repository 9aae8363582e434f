package unnamed;

import java.util.Set;

/**
 * The rule for displaying a message depending on how many aggregation groups use the selected ports.
 */
final class AggregationMessageRule implements TextSupplier {
	private portal.publishers.ValueSource2 ruleSource;

	AggregationMessageRule(VcCapacityPanel context, portal.publishers.ValueSource2 source) {
		ruleSource = source;
	}

	/**
	 * Returns a message only when exactly 1 or exactly 5 aggregation groups use the selected
	 * ports; any other count, or a missing value, gives null.
	 */
	public final String getText() {
		if (VcCapacityPanel.channelTable.hasValue() && ruleSource.hasValue()) {
			int count;
			Set selection = (Set) ruleSource.getValue();
			count = VcCapacityPanel.countGroups(VcCapacityPanel.channelTable, selection);
			if (count == 1)
				return Messages.messageOne.format(new String[0]);
			if (count == 5)
				return Messages.messageFive.format(new String[0]);
		}
		return null;
	}

}

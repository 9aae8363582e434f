package unnamed;

import java.util.Set;

/**
 * The rule that displays a message when both protected ports must be enabled.
 */
final class ProtectedPortsRule implements MessageRule{
	private portal.publishers.ValueSource2 source;

	ProtectedPortsRule(TableContext context, portal.publishers.ValueSource2 source) {
		this.source = source;
	}

	public final String getMessage() {
		// Shows the message only when both values are present and BundleCountFunction.matches
		// reports a match for the selection.
		if (TableContext.aggregationGroups.hasValue() && source.hasValue() && BundleCountFunction.hasUnmatched(TableContext.aggregationGroups, (Set) source.getValue()))
			return "You must enable both protected Aggregation Ports!";
		else
			return null;
	}

}

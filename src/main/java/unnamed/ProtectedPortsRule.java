package unnamed;

import java.util.Set;

/**
 * The rule that displays a message when both protected ports must be enabled.
 */
final class ProtectedPortsRule implements TextSupplier{
	private portal.publishers.ValueSource2 source;

	ProtectedPortsRule(VcCapacityPanel context, portal.publishers.ValueSource2 source) {
		this.source = source;
	}

	public final String getText() {
		// Shows the message only when both values are present and BundleCountFunction.matches
		// reports a match for the selection.
		if (VcCapacityPanel.channelTable.hasValue() && source.hasValue() && BundleCountFunction.hasUnmatched(VcCapacityPanel.channelTable, (Set) source.getValue()))
			return "You must enable both protected Aggregation Ports!";
		else
			return null;
	}

}

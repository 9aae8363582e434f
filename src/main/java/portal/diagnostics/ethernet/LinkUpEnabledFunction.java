package portal.diagnostics.ethernet;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.CalendarFormatter;
import unnamed.IntHolder;

import syviza.definition.LinkState;

/**
 * This class computes whether the link is enabled.
 */
final class LinkUpEnabledFunction implements Evaluator2 {
	private EthernetStatusPanel owner;
	
	/**
	 * Constructor.
	 * @param owner -- the owner
	 */
	LinkUpEnabledFunction(EthernetStatusPanel owner) {
		super();
		this.owner = owner;
	}
	
	/**
	 * Get the enabled state.
	 * @param sources -- the arguments
	 * @return TRUE if the port status is set and the link is active or inactive
	 */
	public final Object evaluate(ValueSource2[] sources) {
		// A zero port status disables the link, as does any state other than active or inactive.
		if((((IntHolder)owner.portStatus.getValue()).intValue() == 0) || ((this.owner.linkState.getValue() != LinkState.ACTIVE) && (this.owner.linkState.getValue() != LinkState.INACTIVE))) {
			return CalendarFormatter.toBoolean(false);
		}
		return CalendarFormatter.toBoolean(true);
	}
}

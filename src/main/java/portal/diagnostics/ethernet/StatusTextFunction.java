package portal.diagnostics.ethernet;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.IntHolder;
import unnamed.LocalizedText;

import syviza.definition.LinkState;

/**
 * This class provides the link status text.
 */
final class StatusTextFunction implements Evaluator2 {
	private EthernetStatusPanel owner;
	
	/**
	 * Constructor.
	 * @param owner -- the owner
	 */
	StatusTextFunction(EthernetStatusPanel owner) {
		this.owner = owner;
	}
	
	/**
	 * Evaluate a text string.
	 * @param sources -- the arguments
	 * @return the link state label if the link is active or inactive, else the unknown title if the port status is set, else a blank
	 */
	public final Object evaluate(ValueSource2[] sources) {
		if(owner.linkState.getValue() == LinkState.ACTIVE) {
			return ((LinkState)this.owner.linkState.getValue()).getLabel();
		}
		if(this.owner.linkState.getValue() == LinkState.INACTIVE) {
			return ((LinkState)this.owner.linkState.getValue()).getLabel();
		}
		// Unknown text appears only when the link state is neither active nor inactive and the
		// port status is nonzero.
		if(((IntHolder)this.owner.portStatus.getValue()).intValue() != 0) {
			return LocalizedText.unknownTitle.join(new String[] {  });
		}
		// A single space is returned instead of an empty string.
		return " ";
	}
}

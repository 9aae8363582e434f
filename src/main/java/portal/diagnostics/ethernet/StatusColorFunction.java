package portal.diagnostics.ethernet;

import java.awt.Color;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import syviza.definition.LinkState;

/**
 * This class sets the status color.
 */
final class StatusColorFunction implements Evaluator2 {
	private EthernetStatusPanel owner;
	
	/**
	 * Constructor.
	 * @param owner -- the owner
	 */
	StatusColorFunction(EthernetStatusPanel owner) {
		this.owner = owner;
	}
	
	/**
	 * Evaluate a displayed color.
	 * @param sources -- the arguments
	 * @return the color
	 */
	public final Object evaluate(ValueSource2[] sources) {
		if(owner.linkState.getValue() == LinkState.ACTIVE) {
			// Active is green, inactive gray and every other state black.
			return new Color(11, 144, 0);
		}
		if(this.owner.linkState.getValue() == LinkState.INACTIVE) {
			return new Color(77, 77, 77);
		}
		return Color.black;
	}
}

package portal.diagnostics.ethernet;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.IntHolder;

import syviza.definition.LinkState;

/**
 * This class provides a value that falls back to -1 while the link is inactive.
 */
final class FallbackValueFunction implements Evaluator2 {
	private ValueSource2 source;
	private EthernetStatusPanel owner;
	
	/**
	 * Constructor.
	 * @param owner -- the owner
	 * @param source -- the raw value source
	 */
	FallbackValueFunction(EthernetStatusPanel owner, ValueSource2 source) {
		this.owner = owner;
		this.source = source;
	}
	
	/**
	 * Evaluate a value.
	 * @param sources -- the arguments
	 * @return the value, or -1 if the link is inactive
	 */
	public final Object evaluate(ValueSource2[] sources) {
		// Same rule as the optional value function: -1 while the link is inactive, else the raw
		// source value.
		if(owner.linkState.getValue() == LinkState.INACTIVE) {
			return new IntHolder(-1.0D);
		}
		// The raw value must be an IntHolder or the cast fails.
		return (IntHolder)source.getValue();
	}
}

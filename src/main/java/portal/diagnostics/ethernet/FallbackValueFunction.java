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
	 * @param in1 -- the owner
	 * @param in2 -- the raw value source
	 */
	FallbackValueFunction(EthernetStatusPanel in1, ValueSource2 in2) {
		this.owner = in1;
		this.source = in2;
	}
	
	/**
	 * Evaluate a value.
	 * @param in1 -- the arguments
	 * @return the value, or -1 if the link is inactive
	 */
	public final Object evaluate(ValueSource2[] in1) {
		final FallbackValueFunction z = this;
		// Same rule as the optional value function: -1 while the link is inactive, else the raw
		// source value.
		if(owner.linkState.getValue() == LinkState.INACTIVE) {
			return new IntHolder(-1.0D);
		}
		// The raw value must be an IntHolder or the cast fails.
		return (IntHolder)source.getValue();
	}
}

package portal.diagnostics.ethernet;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.IntHolder;

import syviza.definition.LinkState;

/**
 * This class provides an optional value provider.
 */
final class OptionalValueFunction implements Evaluator2 {
	private ValueSource2 source;
	private EthernetStatusPanel owner;
	
	/**
	 * Constructor.
	 * @param in1 -- the owner
	 * @param in2 -- the raw value source
	 */
	OptionalValueFunction(EthernetStatusPanel in1, ValueSource2 in2) {
		this.owner = in1;
		this.source = in2;
	}
	
	/**
	 * Evaluate a value.
	 * @param in1 -- the arguments
	 * @return the value, or -1 if the link is inactive
	 */
	public final Object evaluate(ValueSource2[] in1) {
		final OptionalValueFunction z = this;
		// While the link is inactive, -1 stands in for the source value; any other state passes
		// the source value through.
		if(owner.linkState.getValue() == LinkState.INACTIVE) {
			return new IntHolder(-1.0D);
		}
		// The source value is cast to IntHolder, so a source of any other type throws here.
		return (IntHolder)source.getValue();
	}
}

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
	 * @param owner -- the owner
	 * @param source -- the raw value source
	 */
	OptionalValueFunction(EthernetStatusPanel owner, ValueSource2 source) {
		this.owner = owner;
		this.source = source;
	}
	
	/**
	 * Evaluate a value.
	 * @param sources -- the arguments
	 * @return the value, or -1 if the link is inactive
	 */
	public final Object evaluate(ValueSource2[] sources) {
		// While the link is inactive, -1 stands in for the source value; any other state passes
		// the source value through.
		if(owner.linkState.getValue() == LinkState.INACTIVE) {
			return new IntHolder(-1.0D);
		}
		// The source value is cast to IntHolder, so a source of any other type throws here.
		return (IntHolder)source.getValue();
	}
}

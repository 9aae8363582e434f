package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * The lesser of two condition specs: the first one that is not valid, so the result is valid only
 * when both are. When both are valid the first is published.
 */
final class MinPairFunction implements Evaluator2 {

	private ValueSource2 first;
	private ValueSource2 second;

	MinPairFunction( ValueSource2 first, ValueSource2 second ) {
		this.first = first;
		this.second = second;
	}

	public final Object evaluate( ValueSource2[] sources ) {
		ConditionSpec firstSpec = (ConditionSpec) first.getValue();
		if ( !firstSpec.isValid() ) {
			return firstSpec;
		}
		return second.getValue();
	}

}

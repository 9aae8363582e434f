package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * The greater of two condition specs: the first one that is valid, so the result is valid when
 * either is. When neither is valid the second is published.
 */
final class MaxPairFunction implements Evaluator2 {

	private ValueSource2 first;
	private ValueSource2 second;

	MaxPairFunction( ValueSource2 first, ValueSource2 second ) {
		this.first = first;
		this.second = second;
	}

	public final Object evaluate( ValueSource2[] sources ) {
		ConditionSpec firstSpec = (ConditionSpec) first.getValue();
		if ( firstSpec.isValid() ) {
			return firstSpec;
		}
		return second.getValue();
	}

}

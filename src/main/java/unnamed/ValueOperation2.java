/*
 * Evaluator that yields the text of the ConditionSpec held by its source.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class ValueOperation2 implements Evaluator2 {

	private ValueSource2 value;

	ValueOperation2( ValueSource2 value ) {
		this.value = value;
	}

	public final Object evaluate( ValueSource2[] sources ) {

		// The source must hold a non-null ConditionSpec; the argument array is not read.
		return ( (ConditionSpec) value.getValue() ).getText();
	}

}

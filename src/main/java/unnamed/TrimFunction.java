package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * The Boolean flag of the source as a condition spec: valid while the flag is true, invalid while
 * it is false, with no text. A source that holds no flag but a default constant (a number, as
 * the decimal columns' ConstantValue.ZERO and DEFAULT, or the empty text ConstantValue.EMPTY, as
 * the circuit direction column's) sets no condition: valid.
 */
final class TrimFunction implements Evaluator2 {

	private ValueSource2 value;

	TrimFunction( ValueSource2 value ) {
		this.value = value;
	}

	public final Object evaluate( ValueSource2[] sources ) {
		Object flag = value.getValue();
		return new ConditionSpec( !( flag instanceof Boolean ) || ( (Boolean) flag ).booleanValue(), "" );
	}

}

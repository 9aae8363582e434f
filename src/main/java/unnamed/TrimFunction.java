package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * The condition spec of the source with its text trimmed; the validity is kept.
 */
final class TrimFunction implements Evaluator2 {

	private ValueSource2 value;

	TrimFunction( ValueSource2 value ) {
		this.value = value;
	}

	public final Object evaluate( ValueSource2[] sources ) {
		ConditionSpec spec = (ConditionSpec) value.getValue();
		if ( !spec.hasText() ) {
			return spec;
		}
		return new ConditionSpec( spec.isValid(), spec.getText().trim() );
	}

}

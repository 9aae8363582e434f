package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Adds a fixed text after a condition spec's text when the spec has one; the validity is kept.
 */
final class AppendTextFunction implements Evaluator2 {

	private ValueSource2 value;
	private String suffix;

	AppendTextFunction( ValueSource2 value, String suffix ) {
		this.value = value;
		this.suffix = suffix;
	}

	public final Object evaluate( ValueSource2[] sources ) {
		ConditionSpec spec = (ConditionSpec) value.getValue();
		if ( !spec.hasText() ) {
			return spec;
		}
		return new ConditionSpec( spec.isValid(), spec.getText() + suffix );
	}

}

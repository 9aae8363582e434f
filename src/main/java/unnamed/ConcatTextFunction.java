package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Puts a fixed text in front of a condition spec's text (or a Boolean condition's); the validity
 * is kept.
 */
final class ConcatTextFunction implements Evaluator2 {

	private ValueSource2 value;
	private String prefix;

	ConcatTextFunction( ValueSource2 value, String prefix ) {
		this.value = value;
		this.prefix = prefix;
	}

	public final Object evaluate( ValueSource2[] sources ) {
		Object condition = value.getValue();
		// a Boolean condition (EqualityFunction's, as NetworkSettingsPanel hands it) holds or not,
		// with no text of its own
		ConditionSpec spec = condition instanceof Boolean ? new ConditionSpec( ( (Boolean) condition ).booleanValue(), "" )
			: (ConditionSpec) condition;
		String text = spec.getText() == null ? "" : spec.getText();
		return new ConditionSpec( spec.isValid(), prefix + text );
	}

}

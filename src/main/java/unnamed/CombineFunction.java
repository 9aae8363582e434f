package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Joins two condition specs: valid only when both are, with the texts of both, one a line.
 */
final class CombineFunction implements Evaluator2 {

	private ValueSource2 first;
	private ValueSource2 second;

	CombineFunction( ValueSource2 first, ValueSource2 second ) {
		this.first = first;
		this.second = second;
	}

	public final Object evaluate( ValueSource2[] sources ) {
		ConditionSpec firstSpec = (ConditionSpec) first.getValue();
		ConditionSpec secondSpec = (ConditionSpec) second.getValue();
		String text;
		if ( !firstSpec.hasText() ) {
			text = secondSpec.getText();
		} else if ( !secondSpec.hasText() ) {
			text = firstSpec.getText();
		} else {
			text = firstSpec.getText() + "\n" + secondSpec.getText();
		}
		return new ConditionSpec( firstSpec.isValid() && secondSpec.isValid(), text );
	}

}

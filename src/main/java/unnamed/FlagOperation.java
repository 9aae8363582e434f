/*
 * Evaluator that yields whether the source's ConditionSpec reports itself valid.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class FlagOperation implements Evaluator2 {

	private ValueSource2 value;

	FlagOperation( ValueSource2 value ) {
		this.value = value;
	}

	public final Object evaluate( ValueSource2[] sources ) {

		// The source must hold a non-null ConditionSpec; the evaluate arguments are not read.
		if ( ! ( (ConditionSpec) value.getValue() ).isValid() ) {
			return CalendarFormatter.toBoolean( false );
		} else {
			return CalendarFormatter.toBoolean( true );
		}
	}

}

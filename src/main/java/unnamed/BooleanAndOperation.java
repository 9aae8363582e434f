/*
 * Evaluator that yields true only when both boolean sources currently hold true.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class BooleanAndOperation
implements Evaluator2 {

	private ValueSource2 left;
	private ValueSource2 right;

	BooleanAndOperation(
		final ValueSource2 left,
		final ValueSource2 right ) {
		this.left = left;
		this.right = right;
	}

	public final Object evaluate( final ValueSource2[] sources ) {

		// The argument array is ignored and both fields are cast to Boolean, so each must hold a
		// non-null Boolean. The right source is not read when the left is false.
		if ( ( (Boolean) this.left.getValue() ).booleanValue()
			&& ( (Boolean) this.right.getValue() ).booleanValue() ) {
			return CalendarFormatter.toBoolean( true );
		}
		return CalendarFormatter.toBoolean( false );
	}

}

/*
 * Invertible boolean operation over four sources: false unless guard and first are true, then true
 * if second is false, otherwise the third value.
 */
package unnamed;

import portal.publishers.InvertibleOperation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

final class ConditionalOperator implements InvertibleOperation {

	private ValueSource2 first;
	private ValueSource2 second;
	private ValueSource2 third;
	private ValueSource2 guard;

	ConditionalOperator( ValueSource2 first, ValueSource2 second, ValueSource2 third, ValueSource2 guard ) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.guard = guard;
	}

	public void inverse( Object out ) {
		final Boolean out1 = (Boolean) out;

		// Only third is written, so the result follows the written value only on the branch that
		// returns third.
		this.third.setValue( out1 );
	}

	public Object operate() {

		// Example: guard, first and second true with third false gives false; with second false
		// the result is true whatever third holds. Each source read must hold a non-null Boolean,
		// since a null fails to unbox.
		if ( !( (Boolean) this.guard.getValue() ) ) {
			return CalendarFormatter.toBoolean( false );
		}
		if ( !( (Boolean) this.first.getValue() ) ) {
			return CalendarFormatter.toBoolean( false );
		}
		if ( !( (Boolean) this.second.getValue() ) ) {
			return CalendarFormatter.toBoolean( true );
		}
		return (Boolean) this.third.getValue();
	}

	public PublishedValue2[] getOperands() {

		return new ValueSource2[] { this.first, this.second, this.third, this.guard };
	}

}

/*
 * Two-way converter that negates a Boolean in both directions, so forward applied to a transformed
 * value gives back the original.
 */
package unnamed;

import portal.publishers.Converter;

public final class BooleanNegator
implements Converter {

	public final Object transform( final Object source ) {
		// Input must be a non-null Boolean, or the cast or unboxing fails.
		final Boolean s = (Boolean) source;
		return CalendarFormatter.toBoolean( !s.booleanValue() );
	}

	public final Object forward( final Object target ) {
		final Boolean t = (Boolean) target;
		return CalendarFormatter.toBoolean( !t.booleanValue() );
	}

}

/*
 * Converts between a Number's int value and Boolean in one of two encodings chosen at
 * construction. The inverted form reads through Publisher.toAvailable and writes 1 or 0; the
 * default reads through Publisher.toTruthValue and writes 1 or 2.
 */
package unnamed;

import portal.publishers.Converter;

public final class ToggleConverter implements Converter {
	private boolean inverted;

	public ToggleConverter() {
		this(false);
	}

	public ToggleConverter(final boolean inverted) {
		this.inverted = inverted;
	}

	public final Object transform(final Object object) {
		return inverted ? BooleanBox.toBoolean(Publisher.toAvailable(((Number)object).intValue())) : BooleanBox.toBoolean(Publisher.toTruthValue(((Number)object).intValue()));
	}

	public final Object forward(final Object object) {
		// For example, true becomes 1 in both modes, while false becomes 0 when inverted and 2
		// otherwise.
		return inverted ? new IntHolder(((Boolean)object).booleanValue() ? 1 : 0) : new IntHolder(((Boolean) object).booleanValue() ? 1 : 2);
	}
}

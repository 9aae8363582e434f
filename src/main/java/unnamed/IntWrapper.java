/*
 * forward wraps an Integer in a new IntHolder, and transform turns an IntHolder back into an
 * Integer via ValueHolder3.boxInt. Other types throw ClassCastException.
 */
package unnamed;

import portal.publishers.Converter;

/**
 * Converts between Integer and IntHolder values.
 */
public final class IntWrapper implements Converter {
	public final Object forward(final Object value) {
		return new IntHolder(((Integer) value).intValue());
	}

	public final Object transform(final Object value) {
		return ValueHolder3.boxInt(((IntHolder) value).intValue());
	}
}

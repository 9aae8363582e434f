/*
 * combine casts both arguments to DecimalRange and returns d1.join(d2), ignoring the join flag.
 * Other argument types throw ClassCastException.
 */
package unnamed;

import wmt.common.framework.PropertyKey;

/** Joins two DecimalRange values. */
public final class RangeJoiner implements Handler2 {

	public final Object combine(final PropertyKey joinFlag, final Object arg1, final Object arg2) {
		final DecimalRange d1 = (DecimalRange)arg1, d2 = (DecimalRange)arg2;
		return d1.join(d2);
	}
}

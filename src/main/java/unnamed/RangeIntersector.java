/*
 * Combines two ranges into their overlap; for example, 2..10 and 5..20 give 5..10.
 */
package unnamed;

import wmt.common.framework.PropertyKey;

final class RangeIntersector implements Handler2
{
	public final Object combine(PropertyKey context, Object a, Object b)
	{
		RangeValue ra = (RangeValue)a;
		RangeValue rb = (RangeValue)b;
		return new RangeValue(
			ra.getMin().max(rb.getMin()),
			ra.getMax().min(rb.getMax()));
	}
}

/*
 * Returns the boolean form of whether the given SelectionMode is SINGLE; any other mode, or null,
 * gives false.
 */
package unnamed;

import portal.publishers.Transformer2;

final class ValueEqualsFunction implements Transformer2
{
	public final Object transform(Object object)
	{
		SelectionMode mode = (SelectionMode) object;
		return CalendarFormatter.toBoolean(mode == SelectionMode.SINGLE);
	}
}

/*
 * Evaluates to true when the source collection holds any element other than the given item.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class SetRemoveFunction implements Evaluator2
{
	private ValueSource2 source;

	private Object item;

	SetRemoveFunction(ValueSource2 setSource, Object item)
	{
		this.source = setSource;
		this.item = item;
	}

	public final Object evaluate(ValueSource2[] sources)
	{
		// The HashSet copy drops duplicates and leaves the source untouched; {a, b} minus a gives
		// true, {a} gives false.
		Set stuff = new HashSet((Collection)this.source.getValue());
		stuff.remove(this.item);
		return CalendarFormatter.toBoolean(
			stuff.size() > 0);
	}
}

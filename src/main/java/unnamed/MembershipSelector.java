/*
 * Operator that keeps a value within an allowed list. It returns the operand's value when that
 * value is in the list and is not the Filters.lock marker, otherwise the list's first element, or
 * null when the list is empty. For example, list [a, b] with operand c yields a. inverse hands a
 * written value back to the operand's matches method.
 */
package unnamed;

import java.util.List;

import portal.publishers.Operation;
import portal.publishers.PublishedValue;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

final class MembershipSelector implements Operation
{
	private PublishedValue operand;
	private ValueSource2 list;

	MembershipSelector(PublishedValue operand, ValueSource2 list)
	{
		this.operand = operand;
		this.list = list;
	}

	public final PublishedValue2[] getOperands()
	{
		return new PublishedValue2[] {
		           operand, list
		       };
	}

	public final void inverse(Object obj)
	{
		operand.matches(obj);
	}

	public final Object operate()
	{
		Object val = operand.getValue();
		if ((Filters.lock != val) && ((List) list.getValue()).contains(val))
		{
			return val;
		}
		if (((List) list.getValue()).size() > 0)
		{
			return ((List) list.getValue()).get(0);
		}
		else
		{
			return null;
		}
	}
}

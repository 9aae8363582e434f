package unnamed;

import portal.publishers.FunctionPublisher;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

/**
 * Accepts values that do not match the reference value.
 */
public class ValueMatcher2 implements ObjectFilter
{
	private Object reference;

	ValueMatcher2(Object object)
	{
		this.reference = object;
	}

	@Override
	public final boolean applies(Object object)
	{
		if (ContextValidator.equalsNullSafe(this.reference, object))
			return false;
		return true;
	}

	public ValueMatcher2()
	{
	}

	public static ValueSource2 fromTable(Table table)
	{
		// Publishes a value derived from the table's row count.
		return new FunctionPublisher(new RowCountCondition(table), table);
	}
}

/*
 * Publishes whether the current value of one source appears in the List held by another, and
 * recomputes it from both operands. Membership uses List.contains, so it follows the elements'
 * equals. inverse throws UnsupportedOperationException, so the result cannot be written back.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import portal.publishers.ConstantValue;
import portal.publishers.Operation;
import portal.publishers.OperationScalar;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

// Determines whether a valueSource is contained in a list.
public final class ContainsOperator implements Operation
{
	private final ValueSource2 first;
	private final ValueSource2 second;

	private ContainsOperator(final ValueSource2 kh,
	                         final ValueSource2 l)
	{
		first = kh;
		second = l;
	}

	// Creates an operation to check source membership.
	public static ValueSource2 combine(final ValueSource2 valueSource, final ValueSource2 listSource)
	{
		return new OperationScalar(new ContainsOperator(valueSource, listSource));
	}

	// Checks membership in a fixed list of values.
	public ContainsOperator(final ValueSource2 h, final Object... hfx)
	{
		// The fixed values are wrapped by Arrays.asList and held in a ConstantValue, which becomes
		// the list operand.
		this(h, new ConstantValue(Arrays.asList(hfx), (byte) 0));
	}

	public PublishedValue2[] getOperands()
	{
		return new PublishedValue2[] { first,
		                               second };
	}

	public void inverse(final Object newValue)
	{
		throw new UnsupportedOperationException();
	}

	public Object operate()
	{
		// second's value must be a List; a null list throws NullPointerException, and any other
		// type throws ClassCastException.
		return CalendarFormatter.toBoolean(((List)second.getValue()).contains(first.getValue()));
	}
}

/*
 * Turns a dotted value into the decimal text of its part 0; for example, a part 0 of 12 gives
 * "12".
 */
package unnamed;

import portal.publishers.Transformer2;

final class IntegerToStringConverter
	implements Transformer2
{
	IntegerToStringConverter(CircuitPanel2 panel)
	{
	}

	public final Object transform(Object obj)
	{
		DottedValue xmlValue = (DottedValue)obj;
		return Integer.toString(xmlValue.getIntPart(0));
	}
}

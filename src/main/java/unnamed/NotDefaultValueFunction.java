/*
 * Converts a PortNameValue to the boolean form of whether it differs from PortNameValue.DEFAULT;
 * forward always returns null.
 */
package unnamed;

import portal.publishers.Converter;
import syviza.definition.PortNameValue;

final class NotDefaultValueFunction implements Converter
{
	public final Object forward(Object object)
	{
		return null;
	}

	public final Object transform(Object object)
	{
		PortNameValue portName = (PortNameValue) object;
		return CalendarFormatter.toBoolean(!portName.equals(PortNameValue.DEFAULT));
	}
}

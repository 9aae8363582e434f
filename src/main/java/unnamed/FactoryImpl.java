/*
 * Supplies EnumValue instances built from a text and a number.
 */
package unnamed;

import syviza.definition.EnumValue;

// Creates instances of enumerations.
final class FactoryImpl extends UnknownValueFactory
{
	public EnumBase createValue(final String  text, final int number)
	{
		return new EnumValue(text, number);
	}
}

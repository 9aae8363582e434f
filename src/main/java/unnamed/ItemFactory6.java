/*
 * Value factory that builds a Mode from a label and an integer value.
 */
package unnamed;

final class ItemFactory6 extends UnknownValueFactory
{
	public final EnumBase createValue(String label, int value)
	{
		return new Mode(label, value);
	}
}

/*
 * Supplies StandardProfile instances built from a name and a number.
 */
package unnamed;

final class ValueFactory2 extends UnknownValueFactory
{
	public final EnumBase createValue(final String s, final int n) {
		return new StandardProfile(s, n);
	}
}

/*
 * Factory whose createValue builds a CacheTimeout from the given name and number.
 */
package unnamed;

final class HandleFactory extends UnknownValueFactory
{
	public final EnumBase createValue(String s, int i)
	{
		return new CacheTimeout(s, i);
	}
}

/*
 * PreferenceLoader that can also map a key to an ObjectRule.
 */
package unnamed;

public interface ResolvableLookup extends PreferenceLoader
{
	public ObjectRule resolve(final Object key);
}

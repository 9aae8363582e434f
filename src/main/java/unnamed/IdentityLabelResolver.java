/*
 * Resolves a value to itself, whatever protocol type is given.
 */
package unnamed;

public final class IdentityLabelResolver
    implements ValueLookup
{
	public final Object lookup(InterfaceType protocol, String value)
	{
		return value;
	}

}

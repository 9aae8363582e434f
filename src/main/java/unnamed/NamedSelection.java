package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * A selection of item keys saved under a name, or unnamed when it matches no saved one. It
 * includes exactly the keys it lists. Two selections are equal when their names and key sets are.
 */
final class NamedSelection implements ItemSelection
{
	private final String name;
	private final List keys;

	NamedSelection(String name, List keys)
	{
		this.name = name;
		this.keys = new ArrayList(keys);
	}

	public final String getName()
	{
		return name;
	}

	public final boolean includes(String key)
	{
		return keys.contains(key);
	}

	public final boolean acceptsAll()
	{
		return false;
	}

	public final List getKeys()
	{
		return new ArrayList(keys);
	}

	public final boolean equals(Object o)
	{
		if (!(o instanceof NamedSelection))
			return false;
		NamedSelection other = (NamedSelection) o;
		return (name == null ? other.name == null : name.equals(other.name))
			&& new HashSet(keys).equals(new HashSet(other.keys));
	}

	public final int hashCode()
	{
		return (name == null ? 0 : name.hashCode()) * 31 + new HashSet(keys).hashCode();
	}
}

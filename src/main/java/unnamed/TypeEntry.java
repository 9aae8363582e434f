/*
 * Wraps an item type with an enabled flag and a reason for being disabled. The one-argument
 * constructor makes an enabled entry with an empty reason; the two-argument constructor makes a
 * disabled entry with the given reason. Static helpers turn a type array into entries, and entry
 * collections back into type lists, either all types or only enabled ones. Two factories wrap a
 * source in FunctionPublishers that yield a type or an enabled flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;

// Pairs an item type with its enabled state and the reason it is disabled.
public final class TypeEntry implements Expression
{
	private final wmt.common.framework.ItemType _type;
	final boolean            _enabled;
	private final String           _reasonDisabled;

	public TypeEntry(final wmt.common.framework.ItemType tn)
	{
		_type = tn;
		_enabled = true;
		_reasonDisabled = "";
	}

	public TypeEntry(final wmt.common.framework.ItemType tn,
	                 final String             reason)
	{
		_type = tn;
		_enabled = false;
		_reasonDisabled = reason;
	}

	public boolean equals(final Object other)
	{
		return ReflectionUtil.fieldsEqual(this, other);
	}

	public int hashCode()
	{
		return ReflectionUtil.computeHashCode(this);
	}

	// Build a list of type entries from a list of types.
	public static List asList(final wmt.common.framework.ItemType[] types)
	{
		// Every entry in the result is enabled; a null array throws NullPointerException in the
		// loop.
		final List map = new ArrayList<>();

		for (final wmt.common.framework.ItemType type : types)
		{
			map.add(new TypeEntry(type));
		}

		return map;
	}

	public boolean isEnabled()
	{
		return _enabled;
	}

	public wmt.common.framework.ItemType getType()
	{
		return _type;
	}

	// Removes disabled entries.
	public static Collection removeDisabled(final Collection pc)
	{
		// Returns a new collection holding the ItemType of each enabled entry, in iteration order.
		// pc is left unchanged, and every element must be a TypeEntry or the cast throws.
		final Collection results = new ArrayList<>();

		for (final Iterator er = pc.iterator(); er.hasNext(); )
		{
			final TypeEntry me = (TypeEntry)er.next();

			if (me.isEnabled())
			{
				results.add(me._type);
			}
		}

		return results;
	}

	// Removes entry information.
	public static List strip(final Collection types)
	{
		// Keeps every entry's type, enabled or not, in iteration order.
		final List results = new ArrayList<>();

		for (final Iterator er = types.iterator(); er.hasNext(); )
		{
			final TypeEntry fv = (TypeEntry)er.next();

			results.add(fv._type);
		}

		return results;
	}

	public String toString()
	{
		// Example: an enabled entry for a type named Disk gives "Disk:true"; the reason is never
		// included.
		return _type.getName() + ":" + _enabled;
	}

	public String getReason()
	{
		return _reasonDisabled;
	}

	// Maps a value into an ItemType.
	public static ValueSource2 makeType(final ValueSource2 pv)
	{
		// The same source is given both to TypeCalculator and to the FunctionPublisher as its
		// input.
		return new FunctionPublisher(new TypeCalculator(pv), pv);
	}

	// Maps a value into an isEnabled flag.
	public static ValueSource2 makeIsEnabled(final ValueSource2 pv)
	{
		return new FunctionPublisher(new EnabledFlagCalculator(pv), pv);
	}
}

/*
 * Parse handler for one map field. A scalar element is stored in the shared map, while a nested
 * array or map opens a child handler tied to the same parse context.
 */
package unnamed;

import java.util.Map;

final class MapFieldEntry
	extends ValueBuilder
{

	MapFieldEntry(ParseContext parseContext, String s, String keyName, Map m)
	{
		super(parseContext, null, s);
		parent = parseContext;
		key = keyName;
		values = m;
	}

	final void addElement(String s, Object obj)
	{
		// The map key is the inherited name field, not the s argument, so a second element would
		// overwrite the first.
		values.put(name, obj);
	}

	public final EntryHandler beginNestedArray(String s)
	{
		return new ArrayBuilder(parent, this, name, key);
	}

	public final EntryHandler openMap(String s, String s1)
	{
		return new MapContext(parent, this, name);
	}

	public final void build()
	{
	}

	private final String key;
	private final Map values;
	private ParseContext parent;
}

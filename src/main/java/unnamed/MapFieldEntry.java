package unnamed;

import java.util.Map;

/**
 * Parse entry that stores values into a shared map.
 */
final class MapFieldEntry
	extends FieldEntry
{

	MapFieldEntry(ParseContext parseContext, String s, String keyName, Map m)
	{
		super(parseContext, null, s);
		parent = parseContext;
		key = keyName;
		values = m;
	}

	final void putValue(String s, Object obj)
	{
		// Stores the value under the inherited tag; the name argument s is ignored.
		values.put(tag, obj);
	}

	public final EntryHandler openArray(String s)
	{
		// Nested arrays and maps are opened with the same tag, and arrays also receive key.
		return new ArrayBuilder(parent, this, tag, key);
	}

	public final EntryHandler openMap(String s, String s1)
	{
		return new MapContext(parent, this, tag);
	}

	public final void close()
	{
	}

	private final String key;
	private final Map values;
	private ParseContext parent;
}

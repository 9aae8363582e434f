/*
 * Walks the elements of a string through ParseContext.collectElements with itself as the record
 * sink, then returns its results map. Lookups and field creation answer with ParseContext.IGNORED.
 * Choices get a PrefixedLookup built on this collector with the interface and config strings
 * swapped into that order. The other callbacks do nothing, and nothing in this class itself puts
 * entries into results. The map is created once per collector, so repeated collectFor calls hand
 * back the same map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

final class AnnotationCollector implements RecordSink
{
	final Map results;
	final ParseContext owner;

	AnnotationCollector(final ParseContext pParser)
	{
		this.owner = pParser;
		this.results = new HashMap();
	}

	final Map collectFor(final String pString)
	{
		// The collector passes itself as the sink, and the map is returned as is, not copied.
		ParseContext.collectElements(this.owner, pString, this);
		return this.results;
	}
	
	public final EntryHandler lookup(final String pString, final boolean pFlag)
	{
		return ParseContext.IGNORED;
	}

	public final Channel createField(final int pConfig, final String pInterf, final String pVer, final String pDesc, final Object pParams)
	{
		return ParseContext.IGNORED;
	}

	public final LogWriter createChoice(final int pConfig0, final String pConfig, final String pInterf, final String pVer, final String[] pDesc)
	{
		return new PrefixedLookup(this, ParseContext.IGNORED, pInterf, pConfig);
	}

	public final void addEntry(final int pI, final int pI1, final String pString, final String pString1, final String pString2, final String[] pStrings)
	{
	}

	public final void addKeyValue(final String pString, final String pString1)
	{
	}

	public final void addKeyValueTag(final String pString, final String pString1, final String pString2)
	{
	}

	public final void register(final NamedBuffer pS)
	{
	}

	public final void addIntField(final String pString, final String pString1, final String pString2, final int pI)
	{
	}

	public final void clear()
	{
	}
}

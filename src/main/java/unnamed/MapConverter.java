/*
 * On each evaluation, builds a new HashMap with the source map's keys and each value run through
 * the transformer. The source map is read afresh on every call, and the argument array is unused.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

final class MapConverter implements portal.publishers.Evaluator2
{
	MapConverter(portal.publishers.ValueSource2 map, portal.publishers.Transformer2 transformer) {
        sourceMap = map;
        entryTransformer = transformer;
    }

	private Map convertEntries() {
		Map map = new HashMap();
        for(Iterator iterator = ((Map)sourceMap.getValue()).entrySet().iterator(); iterator.hasNext();)
        {
            Entry entry = (Entry)iterator.next();
            try
            {
                // If a transform throws, that entry is left out of the result after its stack
                // trace is printed. The remaining entries are still converted, so one bad value
                // never empties the map.
                map.put(entry.getKey(), entryTransformer.transform(entry.getValue()));
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
        }
		return map;
	}
	
	public Object evaluate(portal.publishers.ValueSource2 valueSources[])
    {
        return convertEntries();
    }

    private portal.publishers.Transformer2 entryTransformer;
    private portal.publishers.ValueSource2 sourceMap;
}

/*
 * On each evaluation, builds a new HashMap that holds only the source map's entries whose key the
 * filter accepts. Values are copied into it as they stand. The source is read on every call, and
 * the argument array is ignored.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

final class MapFilter
    implements portal.publishers.Evaluator2
{

    MapFilter(portal.publishers.ValueSource2 valuesource, ObjectFilter objectfilter)
    {
        sourceMap = valuesource;
        this.objectfilter = objectfilter;
    }

    public Object evaluate(portal.publishers.ValueSource2 valuesources[])
    {
        HashMap hashmap = new HashMap();
        for(Iterator iterator = ((Map)sourceMap.getValue()).entrySet().iterator(); iterator.hasNext();)
        {
            Entry entry = (Entry)iterator.next();
            // The filter sees only the key, never the value.
            if(objectfilter.applies(entry.getKey()))
                hashmap.put(entry.getKey(), entry.getValue());
        }

        return hashmap;
    }

    private portal.publishers.ValueSource2 sourceMap;
    private ObjectFilter objectfilter;
}

/*
 * Merges two maps key by key, keeping only keys of the first map whose value in the second map is
 * non-null, and combines each pair through the wrapped Handler2.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import wmt.common.framework.PropertyKey;

final class MapCombiner implements Handler2 {
    private final Handler2 combiner;

    public MapCombiner(Handler2 combiner) {
        this.combiner = combiner;
    }

    public Object combine(PropertyKey key, Object listA, Object listB) {

        Map a = (Map) listA;
        Map b = (Map) listB;

        Map result = new HashMap();
        
        Iterator iter = a.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry  = (Map.Entry)iter.next();
            Object otherVal = b.get(entry.getKey());
            // {x:1, y:2} with {x:3} gives only x, combined from 1 and 3, while y is dropped, as is
            // any key found only in the second map.
            if (otherVal != null) {
                Object combined = this.combiner.combine(key, entry.getValue(),
                        otherVal);
                result.put(entry.getKey(), combined);
            }
        }

        return result;
    }
}

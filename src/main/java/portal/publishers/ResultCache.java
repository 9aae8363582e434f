/*
 * Keeps one DifferencePublisher for each pair of node kind and input, creating it on first
 * request.
 */
package portal.publishers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.HierarchyNode;

public final class ResultCache {
    private Map cache = new HashMap();

    public final DifferencePublisher getOrCreate(HierarchyNode node, Object input, ValueSource2 source) {
        // Lists compare by their elements, so an equal kind and input find the same entry.
        List list = Arrays.asList((node.getKind()), input);
        DifferencePublisher publisher;
        if ((publisher = ((DifferencePublisher) cache.get(list))) == null) {
            publisher = new DifferencePublisher();
            cache.put(list, publisher);
        }
        // The source is set again on every lookup, cached or new, so the latest caller's source
        // wins.
        publisher.setSource(source);
        return publisher;
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Publishes the list a filter publishes without its repeats, in the order each value first
 * appears, as a read-only list; no value yet gives an empty list.
 */
final class DistinctFilterFunction implements Evaluator2 {

    private final ValueSource2 source;

    DistinctFilterFunction(ValueSource2 source) {
        this.source = source;
    }

    public final Object evaluate(ValueSource2[] sources) {
        Object value = source.getValue();
        if (value == null) {
            return Collections.EMPTY_LIST;
        }
        LinkedHashSet seen = new LinkedHashSet();
        for (Iterator i = ((Collection) value).iterator(); i.hasNext();) {
            seen.add(i.next());
        }
        List distinct = new ArrayList(seen);
        return Collections.unmodifiableList(distinct);
    }
}

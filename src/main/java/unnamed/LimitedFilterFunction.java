package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Publishes at most the first few values of the collection a filter publishes, in its order, as a
 * read-only list; no value yet gives an empty list.
 */
final class LimitedFilterFunction implements Evaluator2 {

    private final ValueSource2 source;

    private final int limit;

    LimitedFilterFunction(ValueSource2 source, int limit) {
        this.source = source;
        this.limit = limit;
    }

    public final Object evaluate(ValueSource2[] sources) {
        Object value = source.getValue();
        if (value == null) {
            return Collections.EMPTY_LIST;
        }
        List kept = new ArrayList();
        for (Iterator i = ((Collection) value).iterator(); i.hasNext() && kept.size() < limit;) {
            kept.add(i.next());
        }
        return Collections.unmodifiableList(kept);
    }
}

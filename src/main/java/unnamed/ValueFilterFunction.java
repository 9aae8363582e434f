package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Publishes the entries of the list a filter publishes that equal the given value, in order, as a
 * read-only list; a single value gives whether it equals the given one, and no value yet gives
 * an empty list.
 */
final class ValueFilterFunction implements Evaluator2 {

    private final ValueSource2 source;
    private final Object value;

    ValueFilterFunction(ValueSource2 source, Object value) {
        this.source = source;
        this.value = value;
    }

    public final Object evaluate(ValueSource2[] sources) {
        Object current = source.getValue();
        if (current == null) {
            return Collections.EMPTY_LIST;
        }
        if (!(current instanceof Collection)) {
            return CalendarFormatter.toBoolean(current.equals(value));
        }
        List kept = new ArrayList();
        for (Iterator it = ((Collection) current).iterator(); it.hasNext();) {
            Object entry = it.next();
            if (entry == null ? value == null : entry.equals(value)) {
                kept.add(entry);
            }
        }
        return Collections.unmodifiableList(kept);
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Joins two filter lists: the result holds the items of the first list that the second also
 * holds, in the first list's order; a list with no value yet lets nothing through.
 */
final class AndFilterFunction implements Evaluator2 {
    private final ValueSource2 first;
    private final ValueSource2 second;

    AndFilterFunction(ValueSource2 first, ValueSource2 second) {
        this.first = first;
        this.second = second;
    }

    public final Object evaluate(ValueSource2[] sources) {
        List result = new ArrayList();
        Collection left = (Collection) first.getValue();
        Collection right = (Collection) second.getValue();
        if (left == null || right == null) {
            return result;
        }
        for (Iterator it = left.iterator(); it.hasNext();) {
            Object item = it.next();
            if (right.contains(item)) {
                result.add(item);
            }
        }
        return result;
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Joins two filter lists: the result holds the items of the first list, then those of the second
 * that the first lacks; a list with no value yet adds nothing.
 */
final class OrFilterFunction implements Evaluator2 {
    private final ValueSource2 first;
    private final ValueSource2 second;

    OrFilterFunction(ValueSource2 first, ValueSource2 second) {
        this.first = first;
        this.second = second;
    }

    public final Object evaluate(ValueSource2[] sources) {
        List result = new ArrayList();
        Collection left = (Collection) first.getValue();
        Collection right = (Collection) second.getValue();
        if (left != null) {
            result.addAll(left);
        }
        if (right != null) {
            for (Iterator it = right.iterator(); it.hasNext();) {
                Object item = it.next();
                if (!result.contains(item)) {
                    result.add(item);
                }
            }
        }
        return result;
    }
}

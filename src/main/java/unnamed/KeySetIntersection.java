package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeSet;
import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Returns the keys present in both maps held by the two sources, as a list in ascending order; the
 * `evaluate` argument array is not used.
 */
final class KeySetIntersection implements Evaluator2 {

    private ValueSource2 first;
    private ValueSource2 second;

    KeySetIntersection(final ValueSource2 firstSet, final ValueSource2 secondSet) {
        super();
        first = firstSet;
        second = secondSet;
    }

    public final Object evaluate(final ValueSource2[] values) {
        // Both sources must hold `Map`s whose keys are mutually comparable. The `TreeSet` copy
        // means `retainAll` leaves the first map's key set unchanged.
        TreeSet set = new TreeSet(((Map) first.getValue()).keySet());
        set.retainAll(((Map) second.getValue()).keySet());
        return new ArrayList(set);
    }
}

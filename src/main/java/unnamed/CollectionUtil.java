package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Helpers for lists of published values.
 */
public final class CollectionUtil {

    private CollectionUtil() {
    }

    /**
     * True when every element equals the first, nulls included; an empty list counts as equal.
     */
    public static boolean hasValueEquality(List values) {
        Iterator iterator = values.iterator();
        if (!iterator.hasNext()) {
            return true;
        }
        Object first = iterator.next();
        while (iterator.hasNext()) {
            if (!ContextValidator.equalsNullSafe(first, iterator.next())) {
                return false;
            }
        }
        return true;
    }
}

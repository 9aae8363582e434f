package portal.publishers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.Handler2;
import wmt.common.framework.PropertyKey;

/**
 * Combines the lists of two sides into one: the first side's items, then the second's.
 */
public final class ListCombiner implements Handler2 {
    public final Object combine(PropertyKey key, Object first, Object second) {
        List result = new ArrayList((Collection) first);
        result.addAll((Collection) second);
        return result;
    }
}

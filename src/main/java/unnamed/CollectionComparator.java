/*
 * Orders collections lexicographically: elements are compared in pairs in iteration order and the
 * first non-zero result decides. If one collection runs out first, it sorts first, so [1, 2] comes
 * before [1, 2, 3].
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

public final class CollectionComparator implements Comparator
{
    public final int compare(Object o1, Object o2)
    {
        Collection collection1 = (Collection)o1;
        Collection collection2 = (Collection)o2;

        Iterator iterator1 = collection1.iterator();
        Iterator iterator2 = collection2.iterator();

        while ((iterator1.hasNext()) && (iterator2.hasNext())) {
            // Paired elements must be mutually comparable, or the cast or compareTo throws.
            int i = ((Comparable)iterator1.next()).compareTo((Comparable)iterator2.next());
            if (i != 0) {
                return i;
            }
        }

        if (iterator1.hasNext()) {
            return 1;
        }
        if (iterator2.hasNext()) {
            return -1;
        }
        return 0;
    }
}

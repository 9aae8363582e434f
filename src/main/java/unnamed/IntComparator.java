/*
 * Orders IntHolder values ascending by intValue and returns 0 when equals holds; the owner column
 * passed to the constructor is not stored.
 */
package unnamed;

import java.util.Comparator;

final class IntComparator implements Comparator {
    IntComparator(BinaryToggleColumn owner) {}

    public final int compare(Object first, Object second) {
        IntHolder left = (IntHolder)first;
        IntHolder right = (IntHolder)second;
        if (left.equals(right)) {
            return 0;
        } else {
            return left.intValue() > right.intValue()?1:-1;
        }
    }
}

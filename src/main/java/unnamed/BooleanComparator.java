/*
 * Orders Booleans with false before true; the owner argument is not kept.
 */
package unnamed;

import java.util.Comparator;

final class BooleanComparator implements Comparator {
    BooleanComparator(RenderedColumn2 owner) {
    }

    public final int compare(Object a, Object b) {
        Boolean aa;
        Boolean bb;
        if ((aa = (Boolean) a).equals(bb = (Boolean) b)) {
            return 0;
        }
        // The values differ here, so a true left value ranks higher: compare(TRUE, FALSE) gives 1.
        return aa.booleanValue() ? 1 : -1;
    }
}

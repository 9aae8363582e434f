package unnamed;

import java.util.Collection;
import java.util.Iterator;

/**
 * Totals over buckets of counts.
 */
final class BucketMath {

    private BucketMath() {
    }

    /** The sum of the counts; each value must be a Number. */
    static int sumOf(Collection counts) {
        int sum = 0;
        for (Iterator it = counts.iterator(); it.hasNext();) {
            sum += ((Number) it.next()).intValue();
        }
        return sum;
    }
}

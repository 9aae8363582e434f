package unnamed;

import java.util.Comparator;

/**
 * A Comparator for CircuitKey.
 */
final class SortKeyComparator implements Comparator {

    /**
     * Constructs an instance.
     *
     * @param owner the owner of this comparator.
     */
    SortKeyComparator(CircuitConfigEditor owner) {}

    /**
     * Compares its two arguments for order. Returns a negative integer, zero, or a positive integer
     * as the first argument is less than, equal to, or greater than the second.
     *
     * @param o1 the first object to be compared.
     * @param o2 the second object to be compared.
     * @return a negative integer, zero, or a positive integer as the first argument is less than,
     *         equal to, or greater than the second.
     * @throws ClassCastException if the arguments' types prevent them from being compared by this
     *                            Comparator.
     */
    public final int compare(Object o1, Object o2) {

        // Both arguments must be CircuitKey; anything else throws ClassCastException.
        CircuitKey key1 = (CircuitKey) o1;
        CircuitKey key2 = (CircuitKey) o2;

        // First compare the primary keys.
        int compare = key1.getPrimaryKey().compareTo(key2.getPrimaryKey()
            );

        // If they are the same, sort by the secondary keys.
        if (compare == 0) {

            // The secondary key is used only to break ties, so circuits that share a primary key
            // still get a stable order.
            compare =
                key1.getSecondaryKey().compareWith(
                    key2.getSecondaryKey());
        }

        // Return the comparison.
        return compare;
    }

}

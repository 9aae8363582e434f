/*
 * Each run looks up the first matching row through findFirstConflict and deletes it, so one run
 * removes at most one row. A row matches when its two endpoint columns, named by
 * CircuitBuilder.endpoints, hold the two key and set pairs in either order.
 */
package unnamed;

import portal.publishers.MutableTable;
import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;

/**
 * Removes from the table the first row whose two endpoints equal the given keys and sets; the
 * table is the task's only source.
 */
public final class ConflictChecker
implements PublisherRunnable {
    private final MutableTable mutableTable;
    private final CircuitKey[] circuitKeys;
    private final ValueSet[] valueSets;

    public ConflictChecker(MutableTable mutableTable, CircuitKey[] circuitKeys, ValueSet[] valueSets) {
        this.mutableTable = mutableTable;
        this.circuitKeys = circuitKeys;
        this.valueSets = valueSets;
    }

    @Override
    public final PublishedValue2[] getSources() {
        return new PublishedValue2[] {mutableTable};
    }

    @Override
    public final void run() {
        Integer n;
        if ((n = ConflictChecker.findFirstConflict(mutableTable, circuitKeys, valueSets)) != null) {
            mutableTable.removeRow(n.intValue());
        }
    }

    /**
     * Returns the index of the first matching row, or null when none matches or the table is
     * empty. Example: with keys (A, B), a row holding B in endpoint 0 and A in endpoint 1 fails at
     * offset 0 but matches at offset 1.
     */
    public static Integer findFirstConflict(MutableTable mutableTable, CircuitKey[] circuitKeys, ValueSet[] valueSets) {
        Integer n = null;
        // Reads only; the caller removes the row afterwards, so the indices stay stable during the
        // scan.
        for (int i = 0; i < mutableTable.getRowCount(); ++i) {
            int offset = 0;
            // the row's two endpoints may match in either order
            while (offset < 2) {
                boolean matches = true;
                for (int j = 0; j < 2; ++j) {
                    // Each endpoint entry gives the key column as first and the value set column
                    // as second, and both must match at the same index. Only indices 0 and 1 of
                    // the arrays are read, and cells must be non-null because equals is called on
                    // them.
                    matches = matches && ((CircuitKey)mutableTable.getValue(i, CircuitBuilder.endpoints[j].first)).equals(circuitKeys[(offset + j) % 2]) && ((ValueSet)mutableTable.getValue(i, CircuitBuilder.endpoints[j].second)).equals(valueSets[(offset + j) % 2]);
                }
                if (matches) {
                    return ValueHolder3.boxInt(i);
                }
                ++offset;
            }
        }
        return n;
    }
}

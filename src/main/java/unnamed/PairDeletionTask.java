/*
 * Task that deletes every row of a channel table linking two circuit endpoints, in either order,
 * optionally limited by the uni flag. The table is created from the scope at construction and
 * exposed as the task's only source; run does the removal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PairDeletionTask implements portal.publishers.PublisherRunnable {
    private final Boolean filter;
    private final CircuitKey[] pair;
    private portal.publishers.MutableTable target;

    public PairDeletionTask(Scope context, CircuitKey endpoint1, CircuitKey endpoint2, Boolean uniFlag) {
        filter = uniFlag;
        pair = new CircuitKey[]{endpoint1, endpoint2};
        target = SynchChannels.createTable(context);
    }

    public portal.publishers.PublishedValue2[] getSources() {
        return new portal.publishers.PublishedValue2[]{target};
    }

    public void run() {
        removeRows(target, pair, filter);
    }

    private static boolean matchesPair(int row, portal.publishers.MutableTable table, CircuitKey[] endpoints, Boolean uni) {
        // Check the uni flag, if one was given
        if ((uni == null) || (uni.equals(table.getValue(row, CircuitBuilder.uniFlagKey)))) {
            // Offset 0 compares the pair as given and offset 1 swapped, so a pair (A, B) matches
            // rows stored as (A, B) or (B, A).
            for (int offset = 0; offset < 2; offset++) {
                boolean matches = true;
                for (int checked = 0; checked < 2; checked++) {
                    CircuitKey key = (CircuitKey) table.getValue(row, CircuitBuilder.endpoints[checked].first);
                    CircuitKey rotated = endpoints[(offset + checked) % 2];
                    matches = matches && (key.equals(rotated));
                }
                if (matches) return (true);
            }
        }
        return (false);
    }

    private static void removeRows(portal.publishers.MutableTable dataSource, CircuitKey[] endpoints, Boolean uni) {
        final List rowsToBeDeleted = new ArrayList();
        for (int index = 0; index < dataSource.rowCount(); index++)
            if (matchesPair(index, dataSource, endpoints, uni)) {
                rowsToBeDeleted.add(IntBox.boxInt(index));
            }
        // Rows are removed from the highest index down; with matches at 1 and 3, removing 1 first
        // would shift the old row 3 to index 2 and delete the wrong row.
        for (int index = rowsToBeDeleted.size() - 1; index >= 0; index--)
            dataSource.removeRow(((Integer) rowsToBeDeleted.get(index)).intValue());
    }
}

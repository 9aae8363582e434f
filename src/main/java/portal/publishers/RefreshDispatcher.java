package portal.publishers;

import unnamed.Refreshable3;

/**
 * This class sends a refresh message to the contained table.
 */
final class RefreshDispatcher implements Refreshable3 {
    private CombinedTable table;
    RefreshDispatcher(CombinedTable combined) {
        this.table = combined;
    }
    public final void getSources() {
        // Refreshing goes through the table's static helper.
        CombinedTable.refresh(table);
    }
}

/*
 * On refresh, and only while the inner table is editable, clears the changed flag. It then copies
 * and filters the source's rows and passes them to the table's matches.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.Refreshable3;

/**
 * This class sends a reload message to the contained table.
 */
final class ReloadDispatcher implements Refreshable3 {
    private CombinedTable combined;
    ReloadDispatcher(CombinedTable table) {
        this.combined = table;
    }
    public final void getSources() {
        if (combined.table.isEditable()) {
            CombinedTable.setChanged(combined,false);
            // A new list is built from the source's rows before toRows works on it.
            List rows_ = new ArrayList(combined.source.getRows2());
            List rows = combined.source.filterRows(combined.toRows(rows_));
            // A null filter result leaves the table untouched.
            if (rows != null) {
                combined.table.matches(rows);
            }
        }
    }
}

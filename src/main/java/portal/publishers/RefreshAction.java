package portal.publishers;

import unnamed.Refreshable3;

/**
 * Reloads the rows of a derived table and notifies its bridge
 */
final class RefreshAction
    implements Refreshable3
{
    private DerivedTable table;

    RefreshAction(DerivedTable table) {
        this.table = table;
    }

    public final void getSources() {
        // The rows are reloaded before the bridge is notified, so notified views read fresh rows.
        DerivedTable.reloadRows(table);
        table.bridge.notifyChanged();
    }
}

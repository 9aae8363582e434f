package unnamed;

import portal.publishers.Table;

/**
 * Makes a table whose edits also set the other cells of the row that the override source names
 * for the edited value.
 */
public final class TableModelAdapter {

    private TableModelAdapter() {
    }

    public static Table adapt(Table table, RowOverrideSource overrides) {
        return new ForwardingTableModel(table, overrides);
    }
}

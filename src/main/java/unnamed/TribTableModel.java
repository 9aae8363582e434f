/*
 * Service whose readiness waits on one loaded trib table and that answers label, value and count
 * lookups from it. Before the table is loaded, each lookup returns an empty default.
 */
package unnamed;

import wmt.common.framework.AlarmComponent;
import wmt.common.framework.DataSource;
import syviza.definition.Tables;
import syviza.definition.Tables.BasicTribTable;

public final class TribTableModel extends ServiceBase implements IndexedLookup2 {
    private final Tables.BasicTribTable table;

    public TribTableModel(DataSource context, Scope scope, AlarmComponent alarmComponent) {
        super(context, alarmComponent);

        table = TribTableView.loadTable(scope);

        // Registering the table makes the base service wait for it before becoming ready.
        addItems(table);
    }

    public final String getLabel(int index) {
        // Returns "" until loaded; after that the index must be within the table's rows.
        return table.isLoaded() ? (String) table.name().itemAt(index) : "";
    }

    public final int getValue(int index) {
        // Returns the first integer part of the row's instance, or -1 until loaded.
        return table.isLoaded() ? ((DottedValue) table.instance().itemAt(index)).getIntPart(0) : -1;
    }

    public final int getItemCount() {
        // Zero rows until loaded, so callers looping to this count do no lookups.
        return table.isLoaded() ? table.getRowCount() : 0;
    }
}

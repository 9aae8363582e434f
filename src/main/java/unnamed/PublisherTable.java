/*
 * Exposes a ChooserTable as rows. The table switches between registered tables by the current
 * value of a source. Each unit type registers a table and a ColumnAliases. getRows2 reads each row
 * into a RowMap keyed by the base table's columns, fetching each cell through the alias for the
 * current unit. filterRows writes the editable columns back the same way. All registration must
 * happen before getChildSources, which seals the table.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.ChooserTable;
import portal.publishers.Column;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import wmt.common.framework.UnitType;

public final class PublisherTable implements RowSource {
    private final ChooserTable rowPublisher;
    private final ValueSource2 source;
    /**
     * Set by getChildSources; once it is set, putRow fails its assertion when assertions are
     * enabled.
     */
    private boolean sealed = false;
    /**
     * Keyed by unit type, looked up with the source's current value to pick the aliases.
     */
    private final Map contextByKey = new HashMap();
    /**
     * Taken from the base table given at construction, so row maps use these columns no matter
     * which unit is current.
     */
    private final Column[] columns;
    private PublisherTable(final ValueSource2 source, final Table table) {
        this.source = source;
        rowPublisher = new ChooserTable(this.source, table);
        columns = table.getColumns();
    }

    public final void putRow(final UnitType unitType, final Table table, final ColumnAliases aliases) {
        assert !sealed;
        // Each unit type may be registered only once; with assertions off, a repeat replaces the
        // stored aliases.
        assert !contextByKey.containsKey(unitType);
        contextByKey.put(unitType, aliases);
        rowPublisher.putTable(unitType, table);
    }

    public final Column[] getColumns3() {
        return columns;
    }

    public final Observable[] getChildSources() {
        sealed = true;
        return new Observable[] {
                source, rowPublisher
        };
    }

    public final List getRows2() {
        final ColumnAliases context = currentContext();
        final ArrayList rowList = new ArrayList();
        // Example: 3 rows and 2 columns give 3 RowMaps with 2 entries each, every value read
        // through the current alias.
        for (int i = 0; i < rowPublisher.getRowCount(); i++) {
            final Map valuesByColumn = new HashMap();
            final Column[] columnArray;
            final int length = (columnArray = columns).length;
            for (int j = 0; j < length; j++) {
                final Column column = columnArray[j];
                valuesByColumn.put(column, rowPublisher.getValue(i, context.resolve(column)));
            }
            rowList.add(new RowMap(valuesByColumn));
        }
        return rowList;
    }

    private ColumnAliases currentContext() {
        ColumnAliases context;
        // If no aliases are registered for the current source value, a fresh ColumnAliases is
        // used.
        if ((context = (ColumnAliases) contextByKey.get(source.getValue())) == null) context = new ColumnAliases();
        return context;
    }

    public final List filterRows(final List list) {
        final ColumnAliases context = currentContext();
        // The list must hold at least as many RowMaps as the chooser has rows, or list.get throws.
        for (int i = 0; i < rowPublisher.getRowCount(); i++) {
            final RowMap row = (RowMap) list.get(i);
            Column[] columnArray;
            for (int length = (columnArray = columns).length, j = 0; j < length; j++) {
                final Column column;
                // Only editable columns are written back, each through its alias for the current
                // unit.
                if ((column = columnArray[j]).isEditable()) rowPublisher.setValue(i, context.resolve(column), row.get(column));
            }
        }
        return null;
    }

    public final Integer getCount() {
        return null;
    }

    public static PublisherTable create(final Scope scope, final Table table) {
        // The chooser's source is the mapping source of the scope.
        return new PublisherTable(Mapping.forScope(scope).getSource(), table);
    }
}

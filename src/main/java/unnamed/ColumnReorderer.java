package unnamed;

import java.util.Iterator;
import java.util.Map;

import portal.publishers.OperationScalar;
import portal.publishers.PublishedValue;

/**
 * One coloured row of a channel grid: marks in its cell grid the cells of the ports whose flag
 * is set, at the places the current layout gives them, while the row's consistency filter holds.
 * Its listeners hear of every change after the cells were marked again.
 */
public final class ColumnReorderer implements portal.publishers.Observable {
    private final CellGrid grid;
    private final OperationScalar values;
    private final OperationScalar filter;
    /** Follows the flags and the filter; it is refreshed once the cells are marked again. */
    final PublishedValue aggregate;
    private ResolverSource layout;

    public ColumnReorderer(CellGrid grid, OperationScalar values, OperationScalar filter) {
        this.grid = grid;
        this.values = values;
        this.filter = filter;
        this.aggregate = new PublishedValue(new portal.publishers.Observable[] {values, filter}, new ShutdownTask(this));
    }

    public final CellGrid getGrid() {
        return grid;
    }

    /** Places the marked cells by the given layout from now on. */
    public final void setSelection(ResolverSource layout) {
        this.layout = layout;
        rebuildOrder();
    }

    private boolean isMarked(Object port) {
        Object flag = ((Map) values.getValue()).get(port);
        return Boolean.TRUE.equals(flag);
    }

    /** Whether the port is marked in this row. */
    public final boolean represents(SettingsSource port) {
        return values.isEditable() && isMarked(port);
    }

    /**
     * Marks the cells again: none while the flags or the filter have no value, the filter fails
     * or there is no layout yet; else the cell of each marked port the layout places.
     */
    public final void rebuildOrder() {
        grid.clearCells();
        if (layout == null || !values.isEditable() || !filter.isEditable() || !Boolean.TRUE.equals(filter.getValue()))
            return;
        for (Iterator it = ((Map) values.getValue()).keySet().iterator(); it.hasNext();) {
            Object port = it.next();
            if (!isMarked(port) || !(port instanceof SettingsSource))
                continue;
            GridPosition cell = layout.resolveForward((SettingsSource) port);
            if (cell != null)
                grid.setCell(cell.column, cell.row);
        }
    }

    public final void attach(Refreshable3 listener) {
        aggregate.attach(listener);
    }

    public final void detach(Refreshable3 listener) {
        aggregate.detach(listener);
    }

    public final boolean isActive() {
        return aggregate.isActive();
    }
}

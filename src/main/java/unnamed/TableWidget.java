package unnamed;

import javax.swing.JComponent;
import javax.swing.JTable;

import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

/**
 * A table view of a published table, its columns added one by one; it follows its refresh
 * sources as well as the table, and shows only the rows its filter accepts.
 */
public final class TableWidget implements portal.ui.widgets.ComponentProvider {
    private final Callback view;

    public TableWidget(Table table, boolean editable) {
        view = new Callback(null, table, true, -1, true, editable);
    }

    public final void addRenderedColumn(RenderedColumn column) {
        view.addColumn(column);
    }

    public final void addCheckColumn(RenderedColumn2 column) {
        view.addColumn(column);
    }

    public final void addEditorColumn(TableCellRendererEditor column) {
        view.addColumn(column);
    }

    /** Only the rows the filter accepts, each given as a row of the table, are shown. */
    public final void setFilter(ObjectFilter filter) {
        view.addPortalFilter(new RowFilter(filter));
    }

    public final void setRefreshSource(ValueSource2 source) {
        view.addDependencies(new Observable[] { source });
    }

    public final void setRefreshSources(Observable[] sources) {
        view.addDependencies(sources);
    }

    public final JTable getTable() {
        return view.getTable();
    }

    public final JComponent getComponent() {
        return view.getComponent();
    }

    /** Asks the filter about each row, as a row of the table. */
    static final class RowFilter implements PortalFilter2 {
        private final ObjectFilter filter;

        RowFilter(ObjectFilter filter) {
            this.filter = filter;
        }

        public final boolean isEmpty() {
            return false;
        }

        public final boolean accepts(RowMap row) {
            return filter.applies(row.createRow());
        }

        /** Two rows are never taken for the same row. */
        public final boolean accepts(RowMap externalRow, RowMap row) {
            return false;
        }
    }
}

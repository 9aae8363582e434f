package unnamed;

import javax.swing.table.AbstractTableModel;

import portal.publishers.Column;
import portal.publishers.Table;

/**
 * A Swing table model over a published table: it shows the given columns of the table's rows and
 * re-reads them each time the table changes, while it is attached.
 */
final class RefreshingTable extends AbstractTableModel {
    private final Table source;

    private final Column[] columns;

    private final Refreshable3 listener = new RefreshCallback(this);

    RefreshingTable(final Table source, final Column[] columns) {
        this.source = source;
        this.columns = columns;
    }

    /** Starts following the table. */
    final void attach() {
        source.attach(listener);
    }

    /** Stops following the table. */
    final void detach() {
        source.detach(listener);
    }

    public final int getRowCount() {
        return source.hasValue() ? source.getRowCount() : 0;
    }

    public final int getColumnCount() {
        return columns.length;
    }

    public final Object getValueAt(final int row, final int column) {
        return source.getValue(row, columns[column]);
    }

    private void refresh() {
        fireTableDataChanged();
    }

    static void refresh(final RefreshingTable table) {
        table.refresh();
    }
}

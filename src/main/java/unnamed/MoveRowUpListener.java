package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import portal.publishers.Column;
import portal.publishers.Table;

/**
 * Moves the one selected circuit row of a connectable table panel a place up, by swapping it
 * with the row above, and keeps it selected. Nothing happens without exactly one selected row or
 * at the top.
 */
final class MoveRowUpListener implements ActionListener {
    private final ConnectableTablePanel panel;

    MoveRowUpListener(ConnectableTablePanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        move(panel, -1);
    }

    /** Swaps the selected row with the one offset rows away and selects it there. */
    static void move(ConnectableTablePanel panel, int offset) {
        JTable view = panel.circuitTable.getTable();
        Table rows = panel.selectedRows;
        int row = view.getSelectedRow();
        int target = row + offset;
        if (rows == null || view.getSelectedRowCount() != 1 || row < 0 || target < 0 || target >= rows.getRowCount()
                || row >= rows.getRowCount()) {
            return;
        }
        TransactionManager.beginTransaction();
        try {
            Column[] columns = rows.getColumns();
            for (int i = 0; i < columns.length; i++) {
                Object value = rows.getValue(row, columns[i]);
                rows.setValue(row, columns[i], rows.getValue(target, columns[i]));
                rows.setValue(target, columns[i], value);
            }
        } finally {
            TransactionManager.endTransaction();
        }
        view.getSelectionModel().setSelectionInterval(target, target);
    }
}

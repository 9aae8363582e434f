package unnamed;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles the remove button of a connectable table panel: the rows selected when it is pressed
 * are cleared on the event queue.
 */
final class SelectedRowsListener implements ActionListener {
    final ConnectableTablePanel owner;

    SelectedRowsListener(ConnectableTablePanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        int[] indices = this.owner.circuitTable.getTable().getSelectedRows();
        EventQueue.invokeLater(new ItemRefreshTask(this, indices));
    }
}

/*
 * Wraps an action listener for a table cell button. The wrapped listener runs first and the
 * table's cell editor then stops editing, so the listener still sees the cell being edited.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Notifies listeners of edit event and stops cell editing.
 */
final class StopEditingActionListener implements ActionListener {
    private ActionListener listener;
    private ActionCell2 table;

    public final void actionPerformed(final ActionEvent evt) {
        listener.actionPerformed(evt);
        table.cellEditor.stopCellEditing();
    }

    StopEditingActionListener(
            ActionCell2 table, ActionListener listener) {
        this.table = table;
        this.listener = listener;
    }
}

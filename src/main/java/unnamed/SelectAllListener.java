/*
 * Selects rows 0 through the last row of the owner's table in the owner's selection model.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Selects all rows of the panel's table.
 */
final class SelectAllListener implements ActionListener {
    private SelectionToolbar owner;

    SelectAllListener(SelectionToolbar owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        // With an empty table the interval becomes 0 to -1; its effect then depends on the
        // selection model.
        this.owner.selectionModel.setSelectionInterval(0, this.owner.table
            .getRowCount() - 1);
    }
}

/*
 * Passes the lowest and highest selected indexes to the toolbar's static fillSelection.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Finishes editing, then acts on the selected range of the panel.
 */
final class SelectionRemoveListener implements ActionListener {
    private SelectionToolbar owner;

    SelectionRemoveListener(SelectionToolbar owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        // Editing is finished first so an open cell edit ends before the range is processed.
        this.owner.editHelper.finishEditing();

        // With no selection, a ListSelectionModel reports -1 for both indexes.
        SelectionToolbar.fillSelection(this.owner, this.owner.selectionModel.getMinSelectionIndex(),
            this.owner.selectionModel.getMaxSelectionIndex());
    }
}

package unnamed;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.table.TableCellEditor;

/**
 * This listener stops editing when the table stops being shown while a cell
 * is being edited, so the edited value reaches the model.
 */
final class HiddenEditorStopper implements HierarchyListener {
    private AutoSizeTable table;

    HiddenEditorStopper(AutoSizeTable table) {
        this.table = table;
    }

    public final void hierarchyChanged(HierarchyEvent e) {
        // Acts only on a SHOWING_CHANGED event after which the table is no longer showing.
        if ((((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED)) != 0) && (!this.table.isShowing())) {
            if (this.table.isEditing()) {

                int row;
                int column;
                // Both the editing row and the editing column must be set, not -1. Stopping
                // editing commits the edited value to the model.
                if ((row = this.table.getEditingRow()) != -1 && (column = this.table.getEditingColumn()) != -1) {

                    TableCellEditor editor;
                    (editor = this.table.getCellEditor(row, column)).stopCellEditing();
                }
            }
        }
    }
}

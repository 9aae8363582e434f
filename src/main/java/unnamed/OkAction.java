package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes an ItemPickerDialog with the selection that its tables and name box show, so the dialog
 * hands that selection back.
 */
final class OkAction implements ActionListener {
    private final ItemPickerDialog dialog;

    OkAction(ItemPickerDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent event) {
        dialog.result = dialog.currentSelection();
        dialog.dispose();
    }
}

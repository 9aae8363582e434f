package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes an ItemPickerDialog without a result, so the dialog hands back the selection it was
 * given.
 */
final class CancelAction implements ActionListener {
    private final ItemPickerDialog dialog;

    CancelAction(ItemPickerDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent event) {
        dialog.result = null;
        dialog.dispose();
    }
}

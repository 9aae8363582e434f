package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Updates the picker's buttons whenever the name typed into its combo box changes.
 */
final class ComboDocumentListener implements DocumentListener {
    private ItemPickerDialog dialog;

    ComboDocumentListener(ItemPickerDialog dialog) {
        this.dialog = dialog;
    }

    public final void insertUpdate(DocumentEvent event) {
        dialog.updateButtons();
    }

    public final void removeUpdate(DocumentEvent event) {
        dialog.updateButtons();
    }

    public final void changedUpdate(DocumentEvent event) {
        dialog.updateButtons();
    }
}

package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Drops the selection saved under the name in the picker's combo box, and the name from the box.
 */
final class RemoveItemListener implements ActionListener {
    private final ItemPickerDialog dialog;

    RemoveItemListener(ItemPickerDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent event) {
        final Object name = dialog.comboModel.getSelectedItem();
        dialog.lookup.save(dialog.context, ((String)name).trim());
        dialog.comboModel.removeElement(name);
        dialog.comboModel.setSelectedItem("");
        dialog.updateButtons();
    }
}

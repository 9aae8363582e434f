package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Saves the picker's available items under the name in its combo box, replacing what was saved
 * under that name, and lists the name in the box.
 */
final class RenameItemListener implements ActionListener {
    private final ItemPickerDialog dialog;

    RenameItemListener(ItemPickerDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent event) {
        final String name = ((String)dialog.comboModel.getSelectedItem()).trim();
        dialog.lookup.save(dialog.context, name, new NamedSelection(name, dialog.currentSelection().getKeys()));
        dialog.addComboItem(name);
        dialog.comboModel.setSelectedItem(name);
        dialog.updateButtons();
    }
}

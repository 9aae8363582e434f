package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.table.TableModel;

/**
 * Patch button of the circuit names dialog: renames every circuit in the table to the default
 * name built from the group name in the name field.
 */
final class CircuitPatchListener implements ActionListener {
    private CircuitEditPanel panel;

    CircuitPatchListener(CircuitEditPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        this.panel.stopEditing();
        String groupName = this.panel.nameField.getText();
        TableModel model = this.panel.table.getModel();
        // Column 1 holds the names; row i is circuit i.
        for (int i = 0; i < model.getRowCount(); i++) {
            model.setValueAt(CircuitNames.getDefaultCircuitName(groupName, i), i, 1);
        }
    }
}

package unnamed;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * This adapter renders an edit button in the cell with a tooltip attached to it.
 */
final class CellRendererAdapter implements TableCellRenderer {

    /**
     * Reuses the owner's single edit button for every cell. Its tooltip, enabled state and colours
     * are reset on each call so no state from the previous row leaks through.
     */
    public final Component getTableCellRendererComponent(
    		final JTable table, final Object value, final boolean column1,
            final boolean column2, final int row, final int column3) {
        ActionCell2.updateButton(owner, row, owner.editButton);
        owner.editButton.setToolTipText(((ConditionSpec) owner.enabled.getValue()).getText());
        owner.editButton.setEnabled(owner.isEditableAt(value, row, column3));

        // Copy the colors of a default button.
        final JButton button = new JButton();

        // Takes the colours from a fresh default button, so any colours left from an earlier call
        // are replaced.
        owner.editButton.setBackground(button.getBackground());
        owner.editButton.setForeground(button.getForeground());
        return owner.editButton;
    }
    private ActionCell2 owner;

    CellRendererAdapter(ActionCell2 target) {
        this.owner = target;
    }
}

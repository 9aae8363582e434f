/*
 * Acts as the table cell editor for ActionCell2 by showing its browse button. On each edit it
 * stores the cell value and a reference to the edited cell in the owning ActionCell2, then updates
 * the button for the row. getCellEditorValue returns that stored value unchanged.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;

/**
 * Cell editor that shows the owner's browse button.
 */
final class CheckBoxCellEditor extends DefaultCellEditor {
    private ActionCell2 owner;

    public final Component getTableCellEditorComponent(
    		final JTable table, final Object value, boolean column,
            final int row, final int column2) {
        owner.value = value;
        owner.rowEditor = new TableCellRef(row, column2, table);
        ActionCell2.updateButton(owner, row, owner.browseButton);
        return owner.browseButton;
    }
    public final Object getCellEditorValue() {
        return owner.value;
    }

    CheckBoxCellEditor(
            ActionCell2 table, JCheckBox checkBox) {
        super(checkBox);
        this.owner = table;
    }
}

package unnamed;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Renders the status column of the licence table: the text of the cell's licence status, or
 * nothing for an empty cell.
 */
public final class LicenseValueRenderer extends CellRenderer2 {

    public final Component getTableCellRendererComponent(JTable table, Object value,
            boolean selected, boolean focused, int row, int column) {
        super.getTableCellRendererComponent(table, value, selected, focused, row, column);
        setText(value == null ? "" : value.toString());
        return this;
    }
}

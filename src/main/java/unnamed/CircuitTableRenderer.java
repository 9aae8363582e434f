package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws the rows of a circuit range table: cells that cannot be edited are shown in the disabled
 * text colour, the others as usual.
 */
final class CircuitTableRenderer extends DefaultTableCellRenderer {

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
        Component c = super.getTableCellRendererComponent(table, value, selected, focused, row, column);
        if (!selected)
            c.setForeground(table.isCellEditable(row, column) ? table.getForeground() : UIManager.getColor("Label.disabledForeground"));
        return c;
    }
}

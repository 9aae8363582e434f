package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws table rows in alternating shades, so each rule of a long list stays easy to follow
 * across the row; selected rows keep the selection colours.
 */
public final class RowColorizer extends DefaultTableCellRenderer {

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
        Component c = super.getTableCellRendererComponent(table, value, selected, focused, row, column);
        if (!selected)
            c.setBackground(row % 2 == 0 ? table.getBackground() : ColorShades.lighten(table.getSelectionBackground(), 0.85));
        return c;
    }
}

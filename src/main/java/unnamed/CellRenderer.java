/*
 * Draws the cells of one editable table column. A placeholder row shows "...", and a renderer
 * supplied by the column draws the cell when there is one; otherwise the column's value model
 * encodes the value as text. Every call then sets the foreground from the selection state, applies
 * the column's font once the column is edited, and adds the shared row style when that is enabled.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class CellRenderer extends DefaultTableCellRenderer {

    private EditableTableCell column;
    private final boolean lookAndFeelEnabled;
    private Color defaultBackground;

    public CellRenderer(final EditableTableCell editabletablecell, final boolean flag, final int i) {
        column = editabletablecell;
        lookAndFeelEnabled = flag;
        setHorizontalAlignment(i);
        // Captured once so that each call can restore it. One renderer instance draws every cell,
        // so a background changed for one cell would otherwise carry into the next.
        defaultBackground = getBackground();
    }

    public final Component getTableCellRendererComponent(final JTable jtable, final Object obj, final boolean flag, final boolean flag1, final int i, final int j) {
        column.table = jtable;
        setBackground(defaultBackground);
        Component component;
        String s;
        if (obj == PlaceholderRowTableModel.PLACEHOLDER) {
            component = super.getTableCellRendererComponent(jtable, "...", flag, flag1, i, j);
        } else if (column.cellRenderer != null) {
            component = column.cellRenderer.getTableCellRendererComponent(jtable, obj, flag, flag1, i, j);
        } else {
            s = column.valueModel.encode(obj);
            component = super.getTableCellRendererComponent(jtable, s, flag, flag1, i, j);
        }
        if (flag) {
            component.setForeground(jtable.getSelectionForeground());
        } else {
            component.setForeground(jtable.getForeground());
        }
        if (column.edited) {
            component.setFont(column.font);
        }
        if (lookAndFeelEnabled) {
            PortalLookAndFeel.applyRowStyle(component);
        }
        return component;
    }
}

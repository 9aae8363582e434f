package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a table cell as text: an enumerated value by its display text, anything else by its
 * string form, and null as an empty cell.
 */
public final class RenderableValueRenderer extends DefaultTableCellRenderer {

    public final Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int col) {
        Object shown = value;
        if (value instanceof EnumBase)
            shown = ((EnumBase) value).getDisplay();
        return super.getTableCellRendererComponent(table, shown == null ? "" : shown, isSelected, hasFocus, row, col);
    }
}

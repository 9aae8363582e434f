package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws the cells of an {@link EditableCellColumn} as the text of the column's converted value,
 * on the table background when the cell is not selected.
 */
final class SetCellRenderer extends DefaultTableCellRenderer
{
    private final EditableCellColumn column;

    SetCellRenderer(EditableCellColumn column)
    {
        this.column = column;
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                         boolean hasFocus, int row, int col)
    {
        Component component = super.getTableCellRendererComponent(
                table, column.convert(value), isSelected, hasFocus, row, col);
        if (!isSelected)
            component.setBackground(table.getBackground());
        return component;
    }
}

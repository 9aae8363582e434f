package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

import portal.config.circuits.table.MultiCastCircuitModuleTable;

/**
 * Styles the cells of a multicast module table: the cells of a row that carries no circuit yet
 * (its direction is NONE) are drawn in grey, unless the row is selected.
 */
public final class ModuleCellStyle {

    private final MultiCastCircuitModuleTable columns;

    public ModuleCellStyle(MultiCastCircuitModuleTable columns) {
        this.columns = columns;
    }

    public final void apply(Component cell, JTable table, int row, boolean isSelected) {
        if (isSelected) {
            cell.setForeground(table.getSelectionForeground());
        } else {
            cell.setForeground(isDirected(table, row) ? table.getForeground() : Color.gray);
        }
    }

    /** Whether the row's direction, one of the cells shown, is other than NONE. */
    private static boolean isDirected(JTable table, int row) {
        for (int column = 0; column < table.getColumnCount(); column++) {
            Object value = table.getValueAt(row, column);
            if (value instanceof EdgeDirection)
                return ((EdgeDirection) value).isDirected();
        }
        return true;
    }
}

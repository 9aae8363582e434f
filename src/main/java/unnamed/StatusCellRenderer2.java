/*
 * Cell renderer that paints ModulationType.NONE in the highlight colour and every other value in
 * black. Any ModulationType is replaced by its ConnectableType description before the default
 * renderer formats it.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.gui.utilities.PortalLookAndFeel;
import syviza.definition.ModulationType;

/**
 * Renders modulation types by their description.
 */
final class StatusCellRenderer2 extends DefaultTableCellRenderer {

    StatusCellRenderer2(final TabListBuilder stl) {

    }

    public final Component getTableCellRendererComponent(final JTable table, Object color, final boolean isSelected, final boolean hasFocus, final int row, final int column) {

        // The colour is chosen before the value is replaced, because afterwards the value is a
        // description rather than the type.
        this.setForeground(color == ModulationType.NONE ? PortalLookAndFeel.HIGHLIGHT_COLOR : Color.BLACK);

        if (color instanceof ModulationType) {
            color = ConnectableType.forType((ModulationType) color).describe();
        }
        return super.getTableCellRendererComponent(table, color, isSelected, hasFocus, row, column);
    }
}

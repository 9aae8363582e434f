/*
 * Renders a Boolean table cell as an icon: true shows the panel's icon with a localized tooltip,
 * and false shows an empty cell with neither.
 */
package wmt.common.gui.views;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import unnamed.LocalizedText;

/**
 * Renders an icon for flagged rows.
 */
final class IconCellRenderer extends DefaultTableCellRenderer
{
    private ConnectPanel panel;


    /**
     * Constructor.
     */
    IconCellRenderer(ConnectPanel panel)
    {
        super();
        this.panel = panel;
    }


    /**
     * Perform the rendering.
     */
    public final Component getTableCellRendererComponent(
        JTable table,
        Object value,
        boolean isSelected,
        boolean hasFocus,
        int row,
        int column)
    {
        // An empty string is passed so the base renderer applies selection and focus styling but
        // draws no text; a value that is not a Boolean makes the cast throw.
        super.getTableCellRendererComponent(
            table, "", isSelected, hasFocus, row, column);

        // get the selection flag
        boolean selected = ((Boolean)value).booleanValue();
        setIcon(selected ? panel.icon : null);
        setToolTipText(
            selected ? (LocalizedText.terminalDetectedOnSegment.join(new String[0])) : null);
        return this;
    }
}

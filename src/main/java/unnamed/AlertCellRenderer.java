/*
 * Renders a table cell holding a BandwidthLimit as a new JLabel with its Mbps text and status
 * tooltip. Within the limit, the label has no icon and black text, or the table's selection
 * foreground when the row is selected. Over the limit, it shows a warning icon and red text.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.gui.utilities.Icons;

final class AlertCellRenderer extends DefaultTableCellRenderer
{
    private AlertCellRenderer(VcCapacityPanel tableContext, byte marker)
    {
    }

    public final Component getTableCellRendererComponent(JTable aTable, Object aValue, boolean isSelected, boolean hasFocus, int row, int column)
    {
        Component rendered = super.getTableCellRendererComponent(aTable, aValue, isSelected, hasFocus, row, column);


        // Any non-null value that is not a BandwidthLimit throws here; a null value leaves the
        // label blank apart from its background.
        BandwidthLimit limit = (BandwidthLimit)aValue;
        JLabel label = new JLabel();
        if (limit != null)
        {
            label.setText(limit.formatMbps());
            label.setToolTipText(limit.describeStatus());
            if (limit.isWithinLimit())
            {
                label.setIcon(null);
                label.setForeground(isSelected ? aTable.getSelectionForeground() : Color.BLACK);
            }
            else {
                label.setIcon(Icons.warning.getIcon());
                label.setForeground(Color.RED);
            }
        }
        label.setOpaque(true);
        // The superclass call above is used only for the background it chose, which this opaque
        // label copies.
        label.setBackground(rendered.getBackground());
        return label;
    }

    AlertCellRenderer(VcCapacityPanel tableContext) {
        this(tableContext, (byte) 0);
    }
}

/*
 * Renders a TimeTable cell as one button that fills a panel. The renderer creates a single panel
 * and a single button and reuses them for every cell. On each call TimeTable sets the button's
 * state for the given row before the panel is returned.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import portal.publishers.RowMap;

final class ChannelCellRenderer
    implements TableCellRenderer {

    public Component getTableCellRendererComponent(
        final JTable table, final Object value, final boolean isSelected,
        final boolean hasFocus, final int row, final int column) {

        final RowMap rowMap = (RowMap) this.owner.getRows().get(row);
        rowMap.get(this.owner.getKey());
        TimeTable.updateDurationButton(this.owner, row, this.button);
        // Adding a component that is already in the container moves it, so the panel keeps only
        // this button in its center.
        this.panel.add(this.button, BorderLayout.CENTER);
        return this.panel;
    }

    public ChannelCellRenderer (TimeTable owner) {
        this.owner = owner;
        this.panel = new JPanel (new BorderLayout ());
        this.button = new JButton ("");
        TimeTable.createToggleButton(owner);
        this.button.setPreferredSize (new Dimension (10, 10));
    }

    private JButton button;
    private JPanel panel;
    private TimeTable owner;
}

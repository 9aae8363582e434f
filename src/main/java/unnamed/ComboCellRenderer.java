package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Renders a cell the way its combo box editor looks: the value's text at its preferred width,
 * followed by a square with a drop-down arrow when the cell can be edited.
 */
final class ComboCellRenderer extends JPanel implements TableCellRenderer {
    private final IndexedValueList values;
    private final boolean showArrow;
    private final DefaultTableCellRenderer label = new DefaultTableCellRenderer();

    ComboCellRenderer(IndexedValueList values, boolean showArrow) {
        this.values = values;
        this.showArrow = showArrow;
        setLayout(new SingleComponentLayout(this));
        add(label);
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        JComponent text = (JComponent) label.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // the panel takes the label's colours and border, so the cell looks like any other
        setBackground(text.getBackground());
        setForeground(text.getForeground());
        setBorder(text.getBorder());
        text.setBorder(null);
        setToolTipText(text.getToolTipText());
        return this;
    }

    /**
     * Draws the arrow in the square that the layout leaves free to the right of the text.
     */
    protected final void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (!showArrow) {
            return;
        }
        int size = getHeight();
        int x = getWidth() - size;
        int half = size / 4;
        int cx = x + size / 2;
        int cy = size / 2;
        g.setColor(isEnabled() ? Color.darkGray : Color.gray);
        g.fillPolygon(new int[] { cx - half, cx + half, cx }, new int[] { cy - half / 2, cy - half / 2, cy + half / 2 }, 3);
    }
}

/*
 * Makes table column headers show each newline in a String column name as its own centred line. It
 * wraps the text in HTML and passes it to a delegate header renderer. install swaps in a renderer
 * that wraps the table's current header renderer. It then sets the header's preferred height from
 * the column name with the most lines, so no line is clipped.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class MultiLineHeaderRenderer implements TableCellRenderer {

    /**
     * The renderer that does the painting; this class only rewrites String values before handing
     * them on.
     */
    private TableCellRenderer delegate;

    public MultiLineHeaderRenderer() {
        // With no table given, delegates to the default renderer of a fresh JTableHeader.
        delegate = new JTableHeader().getDefaultRenderer();
    }

    private MultiLineHeaderRenderer(JTable table) {
        // Captures the table's current header renderer. install must build this before it calls
        // setDefaultRenderer, or the renderer would delegate to itself.
        delegate = table.getTableHeader().getDefaultRenderer();
    }

    public final Component getTableCellRendererComponent(JTable aTable, final Object aColumnIdentifier, boolean isSelected, boolean hasFocus, int row, int column) {

        if (aColumnIdentifier instanceof String) {
            String string = (String) aColumnIdentifier;
            // Raw newlines do not break lines in Swing's HTML rendering, so each becomes a break:
            // "Speed\nkm/h" renders as two lines.
            string = string.replaceAll("\n", "<br>");
            string = "<html><center>" + string + "<center></html>";
            Component tableCellRendererComponent;
            return tableCellRendererComponent = delegate.getTableCellRendererComponent(aTable, string, isSelected, hasFocus, row, column);
        } else {
            // Non-String identifiers reach the delegate unchanged.
            return delegate.getTableCellRendererComponent(aTable, aColumnIdentifier, isSelected, hasFocus, row, column);
        }
    }

    private static int computeHeaderHeight(JTable aTable) {

        int headerHeight = 0;

        Graphics graphics = aTable.getGraphics();
        Font font = PortalLookAndFeel.n();
        // Insets of a default header component are added at the end so the border padding is
        // counted in the height.
        Insets insets = ((JComponent) new JTableHeader().getDefaultRenderer().getTableCellRendererComponent(aTable, "", false, false, 0, 0)).getInsets();

        // getGraphics can return null before the table is shown, and then there are no font
        // metrics, so the height is estimated from font size and screen resolution.
        if (graphics == null) {

            int resolution = Toolkit.getDefaultToolkit().getScreenResolution();
            int fontSize = font.getSize();

            for (int i = 0; i < aTable.getColumnCount(); ++i) {

                headerHeight = Math.max(headerHeight, fontSize * resolution * aTable.getColumnName(i).split("\n").length / 70);
            }
        } else {

            for (int i = 0; i < aTable.getColumnCount(); ++i) {

                String string = aTable.getColumnName(i);
                FontMetrics fontMetrics = graphics.getFontMetrics(font);
                int lineCount = string.split("\n").length;
                // Each column needs line height times line count plus one descent; with height 16,
                // descent 4 and two lines that is 36, and the largest value over all columns is
                // kept.
                headerHeight = Math.max(headerHeight, (fontMetrics.getHeight() * lineCount) + fontMetrics.getDescent());
            }
        }

        return headerHeight + (insets.top) + (insets.bottom);
    }

    public static void install(JTable aTable) {

        MultiLineHeaderRenderer renderer = new MultiLineHeaderRenderer(aTable);

        aTable.getTableHeader().setDefaultRenderer(renderer);
        // Only the height is meaningful here, and it is computed once, so later changes to column
        // names do not resize the header.
        aTable.getTableHeader().setPreferredSize(new Dimension(0, computeHeaderHeight(aTable)));
    }
}

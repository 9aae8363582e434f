/*
 * Table cell renderer that draws row 0 as a labelled header row and passes the other rows to a
 * delegate. Header cells and blanked cells are wrapped in a panel with a pale yellow background
 * and a thin black strip underneath, and a ViewOptions policy decides when cells are drawn blank.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public final class ContextCellRenderer implements TableCellRenderer {

    private final TableCellRenderer delegate;
    private CellRenderer2 emptyRenderer = new CellRenderer2();
    private final RowLabels rowLabels;
    private final ViewOptions policy;

    public ContextCellRenderer(TableCellRenderer renderer, RowLabels rowLabels, ViewOptions policy) {
        this.delegate = renderer;
        this.rowLabels = rowLabels;
        this.policy = policy;
    }

    public final Component getTableCellRendererComponent(JTable jTable, Object obj, boolean isSelected, boolean hasFocus, int row, int column) {
        // When the policy hides the header, row 0 is drawn blank but keeps the bordered style.
        if (!policy.isVisible() && row == 0) {
            return wrapWithBorder(emptyRenderer.getTableCellRendererComponent(jTable, "", false, hasFocus, row, column));
        } else if (!policy.isSortable() && obj == RowLabels.NONE && !rowLabels.hasLabel(column)) {
            return wrapWithBorder(emptyRenderer.getTableCellRendererComponent(jTable, "", false, hasFocus, row, column));
        } else if (row == 0) {
            return wrapWithBorder(delegate.getTableCellRendererComponent(jTable, rowLabels.getLabel(column), false, hasFocus, row, column));
        } else {
            return delegate.getTableCellRendererComponent(jTable, obj, isSelected, hasFocus, row, column);
        }
    }

    private static Component wrapWithBorder(Component delegateComponent) {
        JPanel jPanel = new JPanel(new BorderLayout());
        JPanel jPanel1 = new JPanel();
        // Background is yellow lightened by 0.75 through ColorShades.
        delegateComponent.setBackground(ColorShades.lighten(Color.yellow, 0.75D));
        // The 1 by 1 preferred size keeps the south strip one pixel tall, and the thick black
        // border fills it so it reads as a separator line.
        jPanel1.setPreferredSize(new Dimension(1, 1));
        jPanel.add(delegateComponent);
        jPanel.add(jPanel1, "South");
        jPanel1.setBorder(BorderFactory.createLineBorder(Color.black, 100));
        return jPanel;
    }
}

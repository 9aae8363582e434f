/*
 * Table header renderer that reuses one JLabel for every column: it shows the column name after a
 * space and, on the column the owner's sort model has selected, an up or down icon plus an
 * accessible description naming the order. The label takes the look-and-feel's header border and
 * table font when those are defined.
 */
package unnamed;

import java.awt.Component;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

final class SortHeaderRenderer extends DefaultTableCellRenderer
{
    /**
     * One shared label is returned for every call, so each call must reset its text, icon and
     * description.
     */
    private JLabel label;
    private ImageIcon sortAscIcon;
    private ImageIcon sortDescIcon;
    private ColumnHeaderTable owner;
    
    public SortHeaderRenderer(final ColumnHeaderTable pn) {
        super();
        this.label = new JLabel();
        this.owner = pn;
        // The text is placed before the icon.
        this.label.setHorizontalTextPosition(SwingConstants.LEADING);
        final Border border;
        // Border and font are set only when UIManager has them; otherwise the label keeps its own
        // defaults.
        if ((border = UIManager.getBorder("TableHeader.cellBorder")) != null) {
            this.label.setBorder(border);
        }
        final Font font;
        if ((font = UIManager.getFont("Table.font")) != null) {
            this.label.setFont(font);
        }
        this.sortAscIcon = wmt.common.gui.utilities.Icons.load(this, "sort_up.gif");
        this.sortDescIcon = wmt.common.gui.utilities.Icons.load(this, "sort_down.gif");
    }
    
    public final Component getTableCellRendererComponent(final JTable table, final Object o, final boolean b, final boolean b2, final int n, final int column) {
        final String columnName = table.getColumnName(column);
        // The sort column is compared by model index, so the icon stays with its column when
        // columns are moved in the view.
        final int convertColumnIndexToModel = table.convertColumnIndexToModel(column);
        if (columnName != null) {
            // A null column name gives empty text.
            this.label.setText(new StringBuffer().append(" ").append(columnName).toString());
        }
        else {
            this.label.setText("");
        }
        final CircuitTableModel ascDescRenderer = this.owner.getAscDescRenderer();
        if (ascDescRenderer.getSelectedIndex() == convertColumnIndexToModel) {
            // isSelectable true shows the descending icon and text, false the ascending ones.
            if (ascDescRenderer.isSelectable()) {
                this.label.setIcon(this.sortDescIcon);
                ColumnHeaderTable.doSetAccessibleDescription(this.owner, this.label, columnName, LocalizedText.sortedDescending.format(new String[0]));
            }
            else {
                this.label.setIcon(this.sortAscIcon);
                ColumnHeaderTable.doSetAccessibleDescription(this.owner, this.label, columnName, LocalizedText.sortedAscending.format(new String[0]));
            }
        }
        else {
            // Columns that are not sorted get no icon and an empty sort description, clearing what
            // an earlier call set on the shared label.
            this.label.setIcon(null);
            ColumnHeaderTable.doSetAccessibleDescription(this.owner, this.label, columnName, "");
        }
        return this.label;
    }
}

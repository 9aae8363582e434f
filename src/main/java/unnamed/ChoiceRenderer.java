package unnamed;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Draws a choice cell: as a combo box showing the value where the cell can be edited; where it
 * cannot, as plain text when so asked, else as the combo box (disabled) when it stays visible,
 * else as an empty cell.
 */
final class ChoiceRenderer implements TableCellRenderer {
    private final boolean visibleIfNotEditable;
    private final boolean showAsTextIfNotEditable;
    private JComboBox combo;
    private DefaultTableCellRenderer text;
    /** Draws the value in the combo box; the combo box's own where none is given. */
    private ListCellRenderer list;

    ChoiceRenderer(boolean visibleIfNotEditable, boolean showAsTextIfNotEditable) {
        this.visibleIfNotEditable = visibleIfNotEditable;
        this.showAsTextIfNotEditable = showAsTextIfNotEditable;
        prepare();
    }

    /** Builds the components the cells are drawn with. */
    final ChoiceRenderer prepare() {
        combo = new JComboBox();
        combo.setBorder(null);
        if (list != null)
            combo.setRenderer(list);
        text = new DefaultTableCellRenderer();
        return this;
    }

    /** Draws the value in the combo box with the given list renderer, as the column's editor does. */
    final ChoiceRenderer listedBy(ListCellRenderer renderer) {
        list = renderer;
        return prepare();
    }

    /** Builds the components again, so that they take the current look and feel. */
    final ChoiceRenderer refresh() {
        return prepare();
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
        boolean editable = table.isCellEditable(row, column);
        if (!editable && showAsTextIfNotEditable && list != null)
            return list.getListCellRendererComponent(new JList(), value, row, selected, focused);
        if (!editable && showAsTextIfNotEditable)
            return text.getTableCellRendererComponent(table, value, selected, focused, row, column);
        if (!editable && !visibleIfNotEditable) {
            JLabel empty = (JLabel) text.getTableCellRendererComponent(table, null, selected, focused, row, column);
            empty.setText("");
            return empty;
        }
        combo.removeAllItems();
        if (value != null)
            combo.addItem(value);
        combo.setEnabled(editable && table.isEnabled());
        combo.setBackground(selected ? table.getSelectionBackground() : table.getBackground());
        combo.setForeground(selected ? table.getSelectionForeground() : table.getForeground());
        return combo;
    }
}

package unnamed;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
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

    ChoiceRenderer(boolean visibleIfNotEditable, boolean showAsTextIfNotEditable) {
        this.visibleIfNotEditable = visibleIfNotEditable;
        this.showAsTextIfNotEditable = showAsTextIfNotEditable;
        prepare();
    }

    /** Builds the components the cells are drawn with. */
    final ChoiceRenderer prepare() {
        combo = new JComboBox();
        combo.setBorder(null);
        text = new DefaultTableCellRenderer();
        return this;
    }

    /** Builds the components again, so that they take the current look and feel. */
    final ChoiceRenderer refresh() {
        return prepare();
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
        boolean editable = table.isCellEditable(row, column);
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

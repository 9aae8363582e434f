package unnamed;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Renders an action cell as a button; a null text shows the cell's value, a null icon none.
 */
public final class ActionRenderer implements TableCellRenderer {
    private final JButton button = new JButton();
    private final Icon icon;
    private final String text;

    public ActionRenderer(Icon icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean selected,
            boolean focused, int row, int column) {
        button.setIcon(icon);
        button.setText(text != null ? text : (value == null ? "" : value.toString()));
        button.setEnabled(table.isCellEditable(row, column));
        return button;
    }
}

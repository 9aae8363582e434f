package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Table;

/**
 * Renders a delegating column: the value is first converted by the column, then drawn by the
 * underlying column's renderer, or as plain text where it has none.
 */
final class DelegatingRenderer implements TableCellRenderer {

    private final DelegatingTable owner;

    private final TableCellRenderer renderer;

    DelegatingRenderer(DelegatingTable owner, Table table) {
        this.owner = owner;
        TableCellRenderer inner = owner.delegate.getRenderer(table);
        this.renderer = inner != null ? inner : new DefaultTableCellRenderer();
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        return renderer.getTableCellRendererComponent(table, owner.convert(value), isSelected, hasFocus, row, column);
    }
}

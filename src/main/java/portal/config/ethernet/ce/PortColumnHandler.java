package portal.config.ethernet.ce;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Column;

import unnamed.DataColumn;

/**
 * The port selector's hidden key column: it keeps the first key of each row in the table model,
 * read only, so rows are told apart and sorted by it without showing it twice.
 */
final class PortColumnHandler extends DataColumn {
  private final PortConfigPanel3 panel;
  private final TableCellRenderer renderer = new DefaultTableCellRenderer();
  private final TableCellEditor editor = new DefaultCellEditor(new JTextField());

  PortColumnHandler(PortConfigPanel3 panel, Column key) {
    super("", key, false);
    this.panel = panel;
  }

  public final boolean isHidden() {
    return true;
  }

  public final TableCellRenderer createRenderer() {
    return this.renderer;
  }

  public final TableCellEditor createEditor() {
    return this.editor;
  }
}

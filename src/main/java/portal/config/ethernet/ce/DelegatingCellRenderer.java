/*
 * Renders a table cell as a fresh PortButtonGroup panel instead of a text label. The default
 * renderer still styles a component for the cell's selection and focus, and the adapter then takes
 * that component, the group and the cell value.
 */
package portal.config.ethernet.ce;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

final class DelegatingCellRenderer
  implements TableCellRenderer
{
  private final DefaultTableCellRenderer delegateRenderer = new DefaultTableCellRenderer();

  private final int firstIndex;
  private final int lastIndex;
  private final boolean flag;
  private final ValueAdapter editor;

  public DelegatingCellRenderer(int firstIndex, int lastIndex, boolean flag, ValueAdapter editor)
  {
    this.firstIndex = firstIndex;
    this.lastIndex = lastIndex;
    this.flag = flag;
    this.editor = editor;
  }

  public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
  {
    // The third argument is false here, while ToggleCellEditor passes true for the same group
    // type; the group is rebuilt on every paint, so no state carries between cells.
    PortButtonGroup buttonGroup = new PortButtonGroup(this.firstIndex, this.lastIndex, false, this.flag, this.editor);

    JComponent rendererComponent = (JComponent)this.delegateRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

    this.editor.applyValue(rendererComponent, buttonGroup, value);

    // The group's panel is returned, not the default renderer's component, which only served as
    // input to the adapter.
    return buttonGroup.panel;
  }
}

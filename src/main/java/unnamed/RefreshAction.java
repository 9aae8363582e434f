/*
 * Table cell renderer that shows each value as its toString text through the default renderer.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import wmt.common.gui.utilities.Icons;

final class RefreshAction extends DefaultTableCellRenderer
{
  public RefreshAction(SnmpUserPanel mc)
  {
  }

  public final Component getTableCellRendererComponent(JTable table, Object value,
                                      boolean isSelected, boolean hasFocus,
                                                        int row, int column)
  {
    new Icons();
      // Passing a string instead of the value makes every type render as plain text; null becomes
      // an empty cell.
      return super.getTableCellRendererComponent(table, (value == null)? null : value.toString(),
                         isSelected, hasFocus, row, column);

  }
}

/*
 * Wraps another table cell renderer and centers the text of any JLabel it returns.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

final class CenteredCellRenderer implements TableCellRenderer {


  CenteredCellRenderer(CalendarPanel p, TableCellRenderer r) {
    delegate = r;
  }

  public final Component getTableCellRendererComponent(JTable t, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
     // Selection is passed on only for non-null values, so empty cells never render as selected,
     // and the original isSelected flag fills the focus argument.
     Component c = delegate.getTableCellRendererComponent(t, value, isSelected && value != null, isSelected, row, column);
     if (c instanceof JLabel) {
       ((JLabel)c).setHorizontalAlignment(JLabel.CENTER);
     }
     return c;
  }

  private TableCellRenderer delegate;
}

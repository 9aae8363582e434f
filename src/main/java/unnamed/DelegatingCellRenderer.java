/*
 * Passes the value's text through HtmlLinkColumn.renderText and lets the default renderer draw it.
 * The focus flag is always false, so the focus border is never drawn. A null value is drawn
 * as an empty cell.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

final class DelegatingCellRenderer implements TableCellRenderer {
   private DefaultTableCellRenderer delegate;

   DelegatingCellRenderer(HtmlLinkColumn owner, DefaultTableCellRenderer delegate) {
      this.delegate = delegate;
   }

   public final Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus, int row, int column) {
      return this.delegate.getTableCellRendererComponent(table, value == null ? null : HtmlLinkColumn.renderText(value.toString()), selected, false, row, column);
   }
}

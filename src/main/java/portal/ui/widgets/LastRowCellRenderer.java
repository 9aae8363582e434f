/*
 * Table cell renderer that draws the last row's text in gray and every other row in the renderer's
 * original foreground.
 */
package portal.ui.widgets;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class LastRowCellRenderer extends DefaultTableCellRenderer {

   /**
    * Captured once at construction. The renderer reuses one component, so each other row must set
    * this colour back or it would stay gray. With 5 rows, only row 4 is gray.
    */
   private Color foreground = getForeground();

   LastRowCellRenderer(final RowTablePanel owner) {
   }

   public final Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, 
                                                         final boolean hasFocus,
                                                         final int row, 
                                                         final int column) {
      final Component result = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

      // the last row is drawn in gray
      result.setForeground(row == table.getRowCount() - 1 ? Color.GRAY : foreground);

      return result;
   }
}

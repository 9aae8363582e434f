/*
 * Renders a list-valued cell as one of two icons: one for an empty list, the other for a non-empty
 * list with an HTML tooltip of its entries. Any non-list value, including null, gives a blank
 * label.
 */
package unnamed;

import java.awt.Component;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * List icon cell renderer.
 */

final class ListIconCellRenderer extends DefaultTableCellRenderer {
   private Icon emptyIcon;
 
   private Icon nonEmptyIcon;

   /**
    * Constructor.
    */
   public ListIconCellRenderer(final IconBooleanColumn resolutionErrorTableCell, Icon emptyIcon, Icon nonEmptyIcon) {
       this.emptyIcon = emptyIcon;
       this.nonEmptyIcon = nonEmptyIcon;
   }

   /**
    * {@inheritDoc}
    * 
    * @see javax.swing.table.DefaultTableCellRenderer#getTableCellRendererComponent(javax.swing.JTable,
    *      java.lang.Object, boolean, boolean, int, int)
    */
   public final Component getTableCellRendererComponent(final JTable table,
         final Object cellValue,
         final boolean selected,
         final boolean hasTableFocus,
         final int row,
         final int column) {
      // A new label is built for every cell, so no icon or tooltip carries over from another cell.
      final JLabel label = new JLabel();
      if (cellValue instanceof List) {
         final List messages = (List) cellValue;

         if (messages.isEmpty()) {
            label.setIcon(emptyIcon);
         } else {
            label.setIcon(nonEmptyIcon);
            label.setToolTipText(ListIconCellRenderer.buildTooltipHtml(messages));

         }
      }

      return label;
   }

   /**
    * Each element is cast to String and followed by a line break. For the list ["a", "b"] the
    * result is "<html><BODY>a<br>b<br></Body></html>".
    */
   private static String buildTooltipHtml(final List messages) {
      String buffer = "<html><BODY>";
      for (Iterator i = messages.iterator(); i.hasNext();) {
          String element = (String) i.next();
         buffer += element + "<br>";
      }
      buffer += "</Body></html>";
      return buffer;

   }

}

/*
 * Shows a table cell as a centred icon. Non-empty text gives a note icon with the text as its
 * tooltip, and empty text gives no icon. The text itself never appears, because the superclass
 * always receives "".
 */
package unnamed;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import wmt.common.gui.utilities.Icons;

final class IconCellRenderer4 extends IconCellRenderer {
   private IconCellRenderer4(byte unused) {
   }

   public final Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
      JLabel label;
      (label = (JLabel)super.getTableCellRendererComponent(table, "", selected, focused, row, column)).setHorizontalAlignment(SwingConstants.CENTER);
      // A null value takes the else branch, so it gets no icon and no tooltip. A value that
      // is not a String throws ClassCastException.
      if(value != null && !"".equals(value)) {
         label.setIcon(Icons.NOTE.getIcon());
         label.setToolTipText((String)value);
      } else {
         label.setIcon(null);
         label.setToolTipText(null);
      }

      return label;
   }

   IconCellRenderer4() {
      this((byte)0);
   }
}

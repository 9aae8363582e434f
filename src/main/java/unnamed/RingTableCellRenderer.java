/*
 * Renders each cell of a table whose values are IdleTracker objects, picking the tracker property
 * by column index and tinting the background by waiters and idle time.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.util.Arrays;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public final class RingTableCellRenderer extends DefaultTableCellRenderer {
   public final Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int rowIndex, int columnIndex) {
      super.getTableCellRendererComponent(table, value, selected, focused, rowIndex, columnIndex);
      // Every cell value must be an IdleTracker, or this cast fails. A column index above 6 keeps
      // the text set by the superclass.
      IdleTracker tracker = (IdleTracker)value;
      switch (columnIndex) {
         case 0:
            this.setText("" + tracker.getUseCount());
            break;
         case 1:
            this.setText(tracker.getOwner().toString());
            break;
         case 2:
            this.setText(tracker.getKey().toString());
            break;
         case 3:
            this.setText(String.valueOf(tracker.getLimit()));
            break;
         case 4:
            this.setText(tracker.getFactory().toString());
            break;
         case 5:
            this.setText(tracker.getIdleTime().toString());
            break;
         case 6:
            this.setText(Arrays.asList(tracker.getItems()).toString());
      }

      // Trackers with waiters get the base blue. Otherwise the color fades toward white as idle
      // time nears one second: 500 ms gives ratio 0.5 and RGB 144, 195, 255.
      if (tracker.hasWaiters()) {
         this.setBackground(new Color(34, 136, 255));
      } else {
         float ratio = (float)tracker.getIdleMillis() / 1000.0F;
         this.setBackground(new Color(blend(34, ratio), blend(136, ratio), 255));
      }

      return this;
   }

   // moves a color channel toward 255 by the given ratio, capped at 255
   private static int blend(int min, float ratio) {
      return (int)Math.min(255.0F, (float)(255 - min) * ratio + (float)min);
   }
}

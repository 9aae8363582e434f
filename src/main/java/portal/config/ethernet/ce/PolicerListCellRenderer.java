/*
 * Renders policer entries in a list: a Pair whose integer key is 0 shows the localized default
 * entry text, and any other Pair shows its key and name, so Pair(3, "Gold") reads "3: Gold". Other
 * values go to the default renderer unchanged.
 */
package portal.config.ethernet.ce;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import unnamed.Messages;
import unnamed.Pair;

final class PolicerListCellRenderer extends DefaultListCellRenderer {
   PolicerListCellRenderer(PolicerSettingsPanel panel) {
   }

   public final Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focused) {
      if (value instanceof Pair) {
         Pair entry;
         if (((Integer)(entry = (Pair)value)._x).intValue() == 0) {
            value = Messages.DEFAULT_ENTRY.join(new String[0]);
         } else {
            value = (new StringBuffer()).append(entry._x).append(": ").append((String)entry._y).toString();
         }
      }

      return super.getListCellRendererComponent(list, value, index, selected, focused);
   }
}

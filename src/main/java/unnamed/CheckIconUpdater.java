/*
 * Sets the panel's label to a checked or unchecked icon to match the boolean flag source. While
 * the flag has no value, the icon stays as it was.
 */
package unnamed;

import portal.publishers.ValueSource2;
import wmt.common.gui.utilities.Icons;

final class CheckIconUpdater implements Refreshable3 {
   private ValueSource2 flagSource;
   private WidgetPanel panel;

   CheckIconUpdater(WidgetPanel panel, ValueSource2 flagSource) {
      this.panel = panel;
      this.flagSource = flagSource;
   }

   public final void getSources() {
      if(this.flagSource.hasValue()) {
         if(((Boolean)this.flagSource.getValue()).booleanValue()) {
            this.panel.label.setIcon(Icons.CHECKED.getIcon());
         } else {
            this.panel.label.setIcon(Icons.UNCHECKED.getIcon());
         }
      }

   }
}

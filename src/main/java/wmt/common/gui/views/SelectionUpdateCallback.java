/*
 * A callback that scans the controller's flag source for critical LED statuses and switches the
 * status panel to show whether any were found.
 */
package wmt.common.gui.views;

import unnamed.PublisherPanel;
import unnamed.Refreshable3;
import wmt.common.framework.LedPanelStatus;

final class SelectionUpdateCallback implements Refreshable3 {
   private ViewController controller;

   SelectionUpdateCallback(ViewController controller) {
      this.controller = controller;
   }

   public final void getSources() {
      boolean found = false;
      if(this.controller.flagSource.hasFlags()) {
         // The loop does not stop early, so the last critical status wins; for example, critical
         // flags at 0 and 2 leave index 2 selected.
         for(int index = 0; index < this.controller.flagSource.flagCount(); ++index) {
            LedPanelStatus status;
            if((status = (LedPanelStatus)this.controller.flagSource.flagAt(index, PublisherPanel.defaultFlag)) != null && status.isCritical()) {
               this.controller.selectedStatus = status;
               found = true;
            }
         }
      }

      // With no critical status, the panel is deactivated but selectedStatus keeps its previous
      // value.
      this.controller.statusPanel.setActive(found);
   }
}

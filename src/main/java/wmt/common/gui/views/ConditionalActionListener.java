/*
 * Applies the controller's selected status to the chooser model only after confirmDiscard, given
 * that status, returns 0.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConditionalActionListener implements ActionListener {
   private ViewController controller;

   ConditionalActionListener(ViewController controller, FileChooserPanel panel) {
      this.controller = controller;
   }

   public final void actionPerformed(ActionEvent event) {
      // Any result other than 0 leaves the model unchanged.
      if(FileChooserPanel.confirmDiscard(this.controller.selectedStatus) == 0) {
         this.controller.chooserPanel.model3.setListener(this.controller.selectedStatus);
      }

   }
}

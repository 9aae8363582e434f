/*
 * Confirms the chooser model's selection when an action fires, but only if the controller is not
 * dirty or is locked.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CollapseActionListener implements ActionListener {
   private ViewController controller;

   CollapseActionListener(ViewController controller, FileChooserPanel panel) {
      this.controller = controller;
   }

   public final void actionPerformed(ActionEvent event) {
      // A dirty, unlocked controller blocks the confirm, so unsaved edits are not passed on.
      if(!ViewController.isDirty(this.controller) || ViewController.isLocked(this.controller)) {
         this.controller.chooserPanel.model3.save();
      }

   }
}

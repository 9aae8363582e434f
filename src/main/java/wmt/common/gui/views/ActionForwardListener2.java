/*
 * Cancels the current selection in the controller's chooser model whenever an action fires, with
 * no checks.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwardListener2 implements ActionListener {
   private ViewController controller;

   ActionForwardListener2(ViewController controller, FileChooserPanel panel) {
      this.controller = controller;
   }

   public final void actionPerformed(ActionEvent event) {
      this.controller.chooserPanel.model3.close();
   }
}

/*
 * Hands every action event straight to ViewController.onAction for the given controller, leaving
 * all decisions there.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EventForwardListener implements ActionListener {
   private ViewController controller;

   EventForwardListener(ViewController controller, FileChooserPanel panel) {
      this.controller = controller;
   }

   public final void actionPerformed(ActionEvent event) {
      ViewController.onAction(this.controller, event);
   }
}

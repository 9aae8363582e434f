/*
 * Refreshes the controller's panel on every change event, whatever its source.
 */
package wmt.common.gui.views;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ChangeRefreshListener implements ChangeListener {
   private ViewController controller;

   ChangeRefreshListener(ViewController controller, FileChooserPanel panel) {
      this.controller = controller;
   }

   public final void stateChanged(ChangeEvent event) {
      this.controller.refreshPanel();
   }
}

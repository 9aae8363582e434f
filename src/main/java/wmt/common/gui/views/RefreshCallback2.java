/*
 * A refresh callback that, on each getSources call, refreshes the controller's view and then its
 * selection, in that order.
 */
package wmt.common.gui.views;

import unnamed.Refreshable3;

final class RefreshCallback2 implements Refreshable3 {
   private ViewController controller;

   RefreshCallback2(ViewController controller, FileChooserPanel panel) {
      this.controller = controller;
   }

   public final void getSources() {
      this.controller.refreshView();
      this.controller.refreshSelection();
   }
}

/*
 * Listener that calls DebugServiceController.startDebugServiceComplete on every value, ignoring
 * both the value and the builder.
 */
package unnamed;

import wmt.common.framework.DebugServiceController;

final class StartDebugServiceListener implements ObjectListener {
   StartDebugServiceListener(MainMenuBuilder builder) {
   }

   public final void onValue(Object value) {
      DebugServiceController.startDebugServiceComplete();
   }
}

/*
 * Starts a delayed restart: it marks the GUI as shutting down and then schedules a RestartTask on
 * a background timer.
 */
package wmt.common.gui.views;

import java.awt.Toolkit;
import java.util.Timer;

import unnamed.GuiManager;

public final class DelayedAction {
   private Timer timer;

   /**
    * Package-visible so code given this instance, such as the scheduled task, can reach the
    * dialog.
    */
   final RestoreDialog owner;

   public DelayedAction(RestoreDialog owner, int delaySeconds) {
      this.owner = owner;
      // The shutdown mark is set right away, before the delay starts.
      GuiManager.markShuttingDown();
      Toolkit.getDefaultToolkit();
      this.timer = new Timer();
      // The delay is in whole seconds and is turned into milliseconds; for example, 5 gives 5000
      // ms.
      this.timer.schedule(new RestartTask(this), delaySeconds * 1000);
   }
}

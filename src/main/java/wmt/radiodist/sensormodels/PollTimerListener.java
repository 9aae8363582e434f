/*
 * Timer callback for PollingController. It stops the timer and reads the running flag under the
 * controller's lock, then reopens the session outside the lock only if polling is still running,
 * so a tick after stop does nothing.
 */
package wmt.radiodist.sensormodels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PollTimerListener
  implements ActionListener
{
  private PollingController owner;

  PollTimerListener(PollingController paramPollingController)
  {
    this.owner = paramPollingController;
  }

  public final void actionPerformed(ActionEvent paramActionEvent) {
    PollingController localPollingController = this.owner;
    boolean bool;
    synchronized (this.owner) {
      localPollingController.timer.stop();
      bool = localPollingController.running;
    }

    if (bool)
      localPollingController.openSession();
  }
}

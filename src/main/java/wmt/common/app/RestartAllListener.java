package wmt.common.app;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ActionDispatcher2;

/**
 * Shows the software reset screen, where the units of the shelf are restarted, when the shelf's
 * restart action is performed.
 */
final class RestartAllListener
  implements ActionListener
{
  private final ScreenFactory factory;

  RestartAllListener(ScreenFactory factory)
  {
    this.factory = factory;
  }

  public final void actionPerformed(ActionEvent event)
  {
    ActionDispatcher2.getInstance().fireAction("DiagSoftwareReset", null, event.getSource());
  }
}

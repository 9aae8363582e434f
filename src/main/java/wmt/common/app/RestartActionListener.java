package wmt.common.app;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ActionDispatcher2;

/**
 * Shows the software reset screen, where the terminal's modules are restarted, when the action is
 * performed.
 */
final class RestartActionListener
  implements ActionListener
{
  private final ScreenFactory factory;

  RestartActionListener(ScreenFactory factory)
  {
    this.factory = factory;
  }

  public final void actionPerformed(ActionEvent event)
  {
    ActionDispatcher2.getInstance().fireAction("DiagSoftwareReset", null, event.getSource());
  }
}

package wmt.common.app;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ActionDispatcher2;

/**
 * Shows the screen of the software reset of the units when the action is performed.
 */
final class ResetActionListener
  implements ActionListener
{
  private final ScreenFactory factory;

  ResetActionListener(ScreenFactory factory)
  {
    this.factory = factory;
  }

  public final void actionPerformed(ActionEvent event)
  {
    ActionDispatcher2.getInstance().fireAction("DiagSoftwareReset", null, event.getSource());
  }
}

package wmt.common.app;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ActionDispatcher2;

/**
 * Shows the screen of the time and date settings when the action is performed.
 */
final class TimeControlsListener
  implements ActionListener
{
  private final ScreenFactory factory;

  TimeControlsListener(ScreenFactory factory)
  {
    this.factory = factory;
  }

  public final void actionPerformed(ActionEvent event)
  {
    ActionDispatcher2.getInstance().fireAction("ConfEditTime", null, event.getSource());
  }
}

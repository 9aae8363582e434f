package wmt.common.app;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ActionDispatcher2;

/**
 * Shows the screen of the history of the units when the action is performed.
 */
final class HistoryActionListener
  implements ActionListener
{
  private final ScreenFactory factory;

  HistoryActionListener(ScreenFactory factory)
  {
    this.factory = factory;
  }

  public final void actionPerformed(ActionEvent event)
  {
    ActionDispatcher2.getInstance().fireAction("DiagHistory", null, event.getSource());
  }
}

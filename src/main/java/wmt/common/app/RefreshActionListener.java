package wmt.common.app;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refreshes every screen from the terminal when the action is performed, as the main window's
 * refresh-all command does.
 */
final class RefreshActionListener
  implements ActionListener
{
  private final ScreenFactory factory;

  RefreshActionListener(ScreenFactory factory)
  {
    this.factory = factory;
  }

  public final void actionPerformed(ActionEvent event)
  {
    factory.guiManager.actionPerformed(
        new ActionEvent(event.getSource(), event.getID(), "FileRefreshAll"));
  }
}

package wmt.common.app;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ActionDispatcher2;

/**
 * Shows the screen of the plug-in settings when the action is performed, as its menu item does.
 */
final class PluginControlsListener
  implements ActionListener
{
  private final ScreenFactory factory;

  PluginControlsListener(ScreenFactory factory)
  {
    this.factory = factory;
  }

  public final void actionPerformed(ActionEvent event)
  {
    ActionDispatcher2.getInstance().fireAction("ConfEditPlugins", null, event.getSource());
  }
}

package wmt.common.app;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ScreenIdentifier;

/**
 * Shows the screen of the plug-in settings when the action is performed.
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
    factory.guiManager.showScreenById(new ScreenIdentifier("ConfEditPlugins"));
  }
}

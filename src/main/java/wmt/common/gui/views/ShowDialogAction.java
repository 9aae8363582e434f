/*
 * On action, shows a publisher task dialog over the owner's main panel, driven by a new
 * ChangeProcessor built from the owner's host.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import portal.publishers.PublisherDialogs;

import unnamed.StartupTask;

final class ShowDialogAction
  implements ActionListener
{
  private ActivationPanel owner;

  ShowDialogAction(ActivationPanel activationPanel)
  {
    this.owner = activationPanel;
  }

  public final void actionPerformed(ActionEvent event)
  {
    ManagedPanel panel = this.owner.mainPanel;
    StartupTask processor = new StartupTask(this.owner.host);
    PublisherDialogs.showTask(panel, processor, false);
  }
}

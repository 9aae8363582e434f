/*
 * On action, finds the help subsystem for the stored scope and opens the manual at the topic's
 * string form, or shows its warning message when no help set exists.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import portal.help.HelpTopic;

import unnamed.Scope;

import wmt.common.app.AppServices;
import wmt.common.app.HelpSubsystem;

final class HelpActionListener
  implements ActionListener
{
  private Scope owner;
  private HelpTopic topic;

  HelpActionListener(Scope scope, HelpTopic topic)
  {
    this.owner = scope;
    this.topic = topic;
  }

  public final void actionPerformed(ActionEvent event)
  {
    HelpSubsystem helpSubsystem = AppServices.getHelpSubsystem(this.owner);
    if (helpSubsystem.doesHelpSetExist())
      helpSubsystem.showManualTopic(this.topic.toString());
    else
      helpSubsystem.showWarningMessage();
  }
}

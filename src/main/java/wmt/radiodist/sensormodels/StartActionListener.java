/*
 * The event's contents are ignored; each time it fires, start is called on the same panel given at
 * construction, so repeated events call start repeatedly.
 */
package wmt.radiodist.sensormodels;

import unnamed.ModelPanel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Starts the owning ModelPanel when the action fires.
 */
final class StartActionListener
  implements ActionListener
{
  private ModelPanel owner;

  StartActionListener(ModelPanel paramSensorPanel)
  {
    this.owner = paramSensorPanel;
  }

  public final void actionPerformed(ActionEvent paramActionEvent) {
    this.owner.start();
  }
}

package wmt.radiodist.sensormodels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Starts the owning SensorPanel when the action fires.
 */
final class StartActionListener
  implements ActionListener
{
  private SensorPanel owner;

  StartActionListener(SensorPanel paramSensorPanel)
  {
    this.owner = paramSensorPanel;
  }

  public final void actionPerformed(ActionEvent paramActionEvent) {
    this.owner.start();
  }
}

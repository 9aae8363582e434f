package wmt.radiodist.sensormodels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each tick of a polling sensor's retry timer on to the sensor.
 */
final class PollTimerAction
  implements ActionListener
{
  private PollingSensorModel owner;

  PollTimerAction(PollingSensorModel paramPollingSensorModel)
  {
    this.owner = paramPollingSensorModel;
  }

  public final void actionPerformed(ActionEvent paramActionEvent) {
    PollingSensorModel.onTimer(this.owner);
  }
}

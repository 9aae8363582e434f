package wmt.radiodist.sensormodels;

import unnamed.Refreshable3;

/**
 * Binding callback that reads the device clock into its ClockSensorModel on each refresh.
 */
final class ClockBindingCallback
  implements Refreshable3
{
  private ClockSensorModel owner;

  ClockBindingCallback(ClockSensorModel paramClockSensorModel)
  {
    this.owner = paramClockSensorModel;
  }

  public final void getSources() {
    ClockSensorModel.refreshFromBinding(this.owner);
  }
}

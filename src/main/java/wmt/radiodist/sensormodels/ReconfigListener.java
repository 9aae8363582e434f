package wmt.radiodist.sensormodels;

import unnamed.Refreshable3;

/**
 * Refreshes the owning SensorPanel on each source refresh.
 */
final class ReconfigListener
  implements Refreshable3
{
  private SensorPanel owner;

  ReconfigListener(SensorPanel paramSensorPanel)
  {
    this.owner = paramSensorPanel;
  }

  public final void getSources() {
    this.owner.refresh();
  }
}

/*
 * On each source refresh, tells the SensorHandleModel to reread its loaded values through
 * getTimeZone2.
 */
package wmt.radiodist.sensormodels;

import unnamed.Refreshable3;

final class ConfigRefreshListener
  implements Refreshable3
{
  private SensorHandleModel model;

  ConfigRefreshListener(SensorHandleModel paramSensorHandleModel)
  {
    this.model = paramSensorHandleModel;
  }

  public final void getSources() {
    this.model.getTimeZone2();
  }
}

/*
 * The work is done by the static ChannelSensorModel.updateLevels, which gets the owner passed at
 * construction on each getSources call.
 */
package wmt.radiodist.sensormodels;

import unnamed.Refreshable3;

/**
 * Forwards refresh callbacks to the owning ChannelSensorModel.
 */
final class RefreshDataListener
  implements Refreshable3
{
  private ChannelSensorModel owner;

  RefreshDataListener(ChannelSensorModel paramDataRefresher)
  {
    this.owner = paramDataRefresher;
  }

  public final void getSources() {
    ChannelSensorModel.updateLevels(this.owner);
  }
}

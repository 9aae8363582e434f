package wmt.radiodist.sensormodels;

import unnamed.Refreshable3;

/**
 * Forwards refresh callbacks to the owning DataRefresher.
 */
final class RefreshDataListener
  implements Refreshable3
{
  private DataRefresher owner;

  RefreshDataListener(DataRefresher paramDataRefresher)
  {
    this.owner = paramDataRefresher;
  }

  public final void getSources() {
    DataRefresher.access$800(this.owner);
  }
}

package wmt.radiodist.sensormodels;

import unnamed.Refreshable3;

/**
 * Refreshes the owning StatusModel on each source refresh.
 */
final class StatusRefreshListener
  implements Refreshable3
{
  private StatusModel owner;

  StatusRefreshListener(StatusModel paramStatusModel)
  {
    this.owner = paramStatusModel;
  }

  public final void getSources() {
    this.owner.refresh();
  }
}

package wmt.radiodist.sensormodels;

import unnamed.ModelPanel;
import unnamed.Refreshable3;

/**
 * Refreshes the owning ModelPanel on each source refresh.
 */
final class StatusRefreshListener
  implements Refreshable3
{
  private ModelPanel owner;

  StatusRefreshListener(ModelPanel paramStatusModel)
  {
    this.owner = paramStatusModel;
  }

  public final void getSources() {
    this.owner.refresh();
  }
}

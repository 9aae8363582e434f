package wmt.radiodist.sensormodels;

import unnamed.ModelPanel;
import unnamed.Refreshable3;

/**
 * Refreshes the owning ModelPanel on each source refresh.
 */
final class ReconfigListener
  implements Refreshable3
{
  private ModelPanel owner;

  ReconfigListener(ModelPanel paramSensorPanel)
  {
    this.owner = paramSensorPanel;
  }

  public final void getSources() {
    this.owner.refresh();
  }
}

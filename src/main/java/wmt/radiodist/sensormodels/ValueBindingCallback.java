package wmt.radiodist.sensormodels;

import unnamed.Refreshable3;

/**
 * Binding callback that reads the primary and secondary values into its DualValueSensorModel on
 * each refresh.
 */
final class ValueBindingCallback
  implements Refreshable3
{
  private DualValueSensorModel owner;

  ValueBindingCallback(DualValueSensorModel paramDualValueSensorModel)
  {
    this.owner = paramDualValueSensorModel;
  }

  public final void getSources() {
    this.owner.refreshValues();
  }
}

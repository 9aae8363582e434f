package wmt.radiodist.sensormodels;

import wmt.common.framework.ControlTimerState;

/**
 * Hands the state's control id to the ControlModel when run.
 */
final class ModelUpdateRunnable
  implements Runnable
{
  private ControlTimerState state;
  private ControlModel owner;

  ModelUpdateRunnable(ControlModel paramControlModel, ControlTimerState paramControlTimerState)
  {
    this.owner = paramControlModel;
    this.state = paramControlTimerState;
  }

  public final void run() {
    ControlModel.access$800(this.owner, this.state.getControlId());
  }
}

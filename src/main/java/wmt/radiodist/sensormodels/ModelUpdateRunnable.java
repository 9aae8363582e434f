/*
 * Keeps a model and a timer state fixed at construction; the control id is read from the state
 * only when run executes, not when the task is created.
 */
package wmt.radiodist.sensormodels;

import wmt.common.framework.ControlTimerState;

/**
 * Hands the state's control id to the ControlSensorModel when run.
 */
final class ModelUpdateRunnable
  implements Runnable
{
  private ControlTimerState state;
  private ControlSensorModel owner;

  ModelUpdateRunnable(ControlSensorModel paramControlModel, ControlTimerState paramControlTimerState)
  {
    this.owner = paramControlModel;
    this.state = paramControlTimerState;
  }

  public final void run() {
    ControlSensorModel.notifyListener(this.owner, this.state.getControlId());
  }
}

package wmt.radiodist.sensormodels;

import unnamed.StateEvent;
import unnamed.StateListener2;

/**
 * Re-evaluates a polling sensor whenever the managed object it watches changes.
 */
final class ManagedObjectListener
  implements StateListener2
{
  private PollingSensorModel owner;

  ManagedObjectListener(PollingSensorModel paramPollingSensorModel)
  {
    this.owner = paramPollingSensorModel;
  }

  public final void stateChanged(StateEvent paramStateEvent) {
    this.owner.evaluate(this.owner.managedObject.get());
  }
}

/*
 * Forwards every state change, whatever the event holds, to its ClockSourceModel owner as a
 * model-change notification.
 */
package wmt.common.sensormodels;

import unnamed.StateEvent;
import unnamed.StateListener2;

final class ModelChangeForwarder implements StateListener2 {
	private ClockSourceModel owner;

	ModelChangeForwarder(ClockSourceModel owner) {
		this.owner = owner;
	}

	public final void stateChanged(StateEvent event) {
		this.owner.notifyModelChangeListeners();
	}
}

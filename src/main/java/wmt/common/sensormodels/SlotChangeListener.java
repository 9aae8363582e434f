package wmt.common.sensormodels;

import unnamed.StateEvent;
import unnamed.StateListener2;

/**
 * Forwards every binding state event to its slot model, which notifies only on a real value
 * change.
 */
final class SlotChangeListener implements StateListener2 {

    private SlotModel owner;

    /**
     * Constructor
     *
     * @param owner the slot model to update
     */
    SlotChangeListener(SlotModel owner) {
        this.owner = owner;
    }

    public final void stateChanged(StateEvent evt) {
        owner.updateLastValue();
    }
}

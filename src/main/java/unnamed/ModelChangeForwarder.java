package unnamed;

import wmt.common.framework.ChangeKind;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.StateChangeEvent;

/**
 * This class processes ModelChange events on behalf of its target.
 * It translates an event into a StateChangeEvent and forwards the event to
 * the listeners of the target.
 *
 */
final class ModelChangeForwarder implements ModelChangeListener {
    /** the target service group */
    private ServiceGroup target;

    /**
     * Constructor
     *
     * @param target the target service group
     */
    ModelChangeForwarder(ServiceGroup target) {
        this.target = target;
    }

    /**
     * Forwards event to listeners
     *
     * @param ev the ModelEvent describing the changed information object
     */
    public void modelChanged(ModelEvent ev) {
        
        // The source object of the new event is the target group; the changed object is passed as
        // the payload.
        StateChangeEvent cev = new StateChangeEvent(this.target,
                ChangeKind.CHANGED, ev.getSource());
        // Fired on the caller's thread, in the listeners' order.
        this.target.listeners.fire(cev);        
    }
}

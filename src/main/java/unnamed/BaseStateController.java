package unnamed;

import wmt.common.framework.ServiceActionListener;
import wmt.common.framework.EventDispatcher;
import wmt.common.framework.ServiceAction;
import wmt.common.framework.StateController;

/**
 * Base class that tracks a life-cycle state and notifies
 * listeners of the events fired on it.
 */
public abstract class BaseStateController implements StateController {

    /**
     * Dispatches event notifications to the registered listeners.
     */
    private EventDispatcher listenerChain;

    /**
     * Life-cycle state; 0 is the initial state.
     */
    private int state;

    /**
     * The entity name.
     */
    private String name;

    /**
     * A null name throws NullPointerException before any dispatcher is created.
     */
    public BaseStateController(String name) {

        this.name = null;
        this.state = 0;

        if (name == null) {
            throw new NullPointerException();
        }

        this.name = name;

        listenerChain = new EventDispatcher();
    }

    public final String getName() {
        return name;
    }

    public final void handleStart(final ServiceActionListener listener) {

        listenerChain.addListener(listener);
    }

    public final void handleStop(final ServiceActionListener listener) {

        listenerChain.removeListener(listener);
    }

    /**
     * Sets the current state and invokes the matching callback.
     *
     * @throws IllegalStateException if the state has already left the initial state.
     * @throws IllegalArgumentException if an unknown state is desired.
     * @see StateController
     */
    public final void setState(int state) {

        /* Only one transition out of the initial state is allowed. */
        if (this.state != 0) {
            throw new IllegalStateException();
        }

        switch (state) {
            case 0:
                /* Default state. Nothing happens. */
                break;

            case 1:
                // The state is set before the callback runs, so onStart and onResume already see
                // the new state.
                this.state = 1;

                onStart();
                break;

            case 2:
                this.state = 2;

                onResume();
                break;

            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Returns the current state of this objects life-cycle.
     *
     * @see StateController
     */
    public final int getState() {

        return state;
    }

    /**
     * Resets the state of this class.
     */
    public final void reset() {

        // onStop runs even when the state is already 0.
        onStop();

        state = 0;
    }

    /**
     * Invoked when the state is set to 1.
     *
     * @see StateController
     */
    protected abstract void onStart();

    /**
     * Invoked when the state is set to 2.
     *
     * @see StateController
     */
    protected abstract void onResume();

    /**
     * Invoked by {@link #reset()} before the state returns to the initial state.
     *
     * @see StateController
     */
    protected abstract void onStop();

    /**
     * Fires an update event.
     */
    protected final void fireUpdate() {

        /* No path details. */
        fireEvent(ServiceAction.UPDATE, null);
    }

    /**
     * Fires a create event.
     */
    protected final void fireCreate(final String pathFragment[]) {

        fireEvent(ServiceAction.CREATE, pathFragment);
    }

    /**
     * Fires a change event.
     */
    protected final void fireChange(final String pathFragment[]) {

        fireEvent(ServiceAction.CHANGE, pathFragment);
    }

    /**
     * Fires a remove event.
     */
    protected final void fireRemove(final String pathFragment[]) {

        fireEvent(ServiceAction.REMOVE, pathFragment);
    }

    /**
     * Fires any event generated on this object, notifying listeners.
     *
     * @see ServiceAction
     */
    private void fireEvent(final ServiceAction type, String pathFragment[]) {

        /* Firing an event returns the state to the initial state. */
        state = 0;

        String name = getName();

        /* Notify any listeners. */
        listenerChain.fireEvent(this, name, type, pathFragment);
    }
}

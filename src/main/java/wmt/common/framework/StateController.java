package wmt.common.framework;

/**
 * Drives the start and stop of a service under a ServiceLock and holds its integer state.
 */
public interface StateController {

    /**
     * Called when a service should execute its main behavior.
     * @param lock
     */
    void handleStart(ServiceActionListener lock);

    /** Called when a service should stop and do some clean-up.
     * @param lock
     */
    void handleStop(ServiceActionListener lock);

    /**
     * Sets the state of a machine.
     * @param state constant to set
     */
    void setState(int state);

    /**
     * @return current state of this machine
     */
    int getState();

    /**
     * Returns this controller to its initial state.
     */
    void reset();
}

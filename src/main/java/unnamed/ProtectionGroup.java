package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Runs an operation on a group of nodes through a {@link TaskHandle} and
 * reports its outcome to a {@link StateListener}.
 */
public final class ProtectionGroup{

    /**
     * The nodes involved in the operation.
     */
    private final wmt.common.framework.NodeGroup controller;

    /**
     * The task handler that does the work.
     */
    private final TaskHandle handler;

    /**
     * Whether the nodes are expanded into their leaf components on reset.
     */
    private final boolean revertive;

    /**
     * The collected state of all submitted requests.
     */
    private ModelRegistry2 currentState = new ModelRegistry2();

    /**
     * A caller-supplied listener that is notified as the
     * current operation continues.
     */
    StateListener listener = null;

    /**
     * The current state: {@link #__NOT_RUNNING}, {@link #__RUNNING}
     * or {@link #__COMPLETED}.
     */
    private int stateCode = __NOT_RUNNING;

    /**
     * A value indicating "ready" state.
     */
    private static final int __NOT_RUNNING = 0;

    /**
     * A value indicating an operation in-progress.
     */
    private static final int __RUNNING = 1;

    /**
     * A value indicating an operation is complete.
     */
    private static final int __COMPLETED = 2;

    /**
     * Any warnings reported during the current operation are stored here.
     */
    final List warnings = new ArrayList();

    /**
     * A value indicating whether this group runs in synchronous mode.
     */
    private final boolean synchronous;

    /**
     * Creates a group that does not run in synchronous mode.
     * @param controller The nodes involved in the operation.
     * @param handler The instance of the task handler to use.
     * @param revertive The revertive switch flag.
     */
    public ProtectionGroup(wmt.common.framework.NodeGroup controller, TaskHandle handler, boolean revertive){
        this(false, controller, handler, revertive);
    }

    /**
     * Creates a group.
     * @param synchronous Whether to run this group in synchronous mode.
     * @param controller The nodes involved in the operation.
     * @param handler The instance of the task handler to use.
     * @param revertive The revertive switch flag.
     */
    public ProtectionGroup(boolean synchronous, wmt.common.framework.NodeGroup controller, TaskHandle handler, boolean revertive) {
        // The controller and handler are validated before they are stored.
        ContextValidator.requireNonNull(controller, handler);
        this.controller = controller;
        this.handler = handler;
        this.revertive = revertive;
        this.synchronous = synchronous;
    }

    /**
     * Recursively descends a network hierarchy, accumulating all leaf
     * nodes.
     */
    private void collectLeaves(wmt.common.framework.NetworkElement element, List leaves) {
        // A protected pair adds its primary leaves, and adds its secondary leaves only when the
        // pair is protected.
        if (element instanceof wmt.common.framework.ProtectedElement) {
            wmt.common.framework.ProtectedElement pair = (wmt.common.framework.ProtectedElement) element;
            collectLeaves(pair.getPrimaryComponent(), leaves);
            if (pair.isProtected())
                collectLeaves(pair.getSecondaryComponent(), leaves);
        } else {
            leaves.add(element);
        }
    }

    /**
     * Submits requests for a node and adds their state to the current state.
     * @param requests The set of fetch requests to execute
     * @param element The node to read the requests from
     */
    public final ModelRegistry2 startWith(FetchRequest[] requests, wmt.common.framework.NetworkElement element){
        // Requests can only be added while nothing is running or completed; after completion, stop
        // must be called first.
        if (stateCode != __NOT_RUNNING)
            throw new IllegalStateException("Illegal state");

        // Each record is also merged into the collected state that start passes to the handler.
        ModelRegistry2 record = handler.submit(requests, element);
        currentState.registerAll(record);
        return record;
    }

    /**
     * Returns the current state for all submitted requests.
     */
    public final ModelRegistry2 getState() {
        return currentState;
    }

    /**
     * Clears the current state so that the group can be used again.
     */
    public final void reset() {
        // reset is only allowed in the not-running state.
        if (stateCode != __NOT_RUNNING)
            throw new IllegalStateException("Illegal state");

        wmt.common.framework.NetworkElement[] nodes = null;
        if (revertive) {
            nodes = controller.getNodes();
            List leaves = new ArrayList();
            for (int index = 0; index < nodes.length; ++index)
                collectLeaves(nodes[index], leaves);

            // Sorting requires the leaves to be Comparable; otherwise a ClassCastException is
            // thrown.
            Collections.sort(leaves);
            nodes = (wmt.common.framework.NetworkElement[]) leaves.toArray(new wmt.common.framework.NetworkElement[0]);
        } else {
            nodes = controller.getNodes();
        }

        // Only the collected state is cleared; the node list built above is not stored.
        currentState = new ModelRegistry2();
    }

    /**
     * Starts running the operation. The specified {@link StateListener}
     * is notified when it finishes.
     * @param stateListener The state listener
     */
    public final void start(StateListener stateListener) {
        // In synchronous mode, calling start while running only attaches the listener again to the
        // run in progress.
        if (synchronous && stateCode == __RUNNING) {
            listener = stateListener;
            return;
        }

        if (stateCode != __NOT_RUNNING)
            throw new IllegalStateException("Illegal state");

        ContextValidator.requireNonNull(stateListener);
        TrackerEventBridge bridge = new TrackerEventBridge(this);
        listener = stateListener;
        // The state becomes running before handler.run, so events reported during run find the
        // listener and the running state already set.
        stateCode = __RUNNING;
        warnings.clear();
        handler.run(this, currentState, new wmt.common.framework.TrackerListener[]{bridge});
    }

    /**
     * Stops the operation and detaches the listener. In synchronous mode a
     * running operation only loses its listener.
     */
    public final void stop(){
        // In synchronous mode, stop while running only detaches the listener; the group is stopped
        // when the next notification finds no listener.
        if (synchronous) {
            if (stateCode == __RUNNING) {
                listener = null;
                return;
            }
            handler.release(this);
        }
        else if (stateCode == __COMPLETED) {
            handler.release(this);
        }
        listener = null;
        stateCode = __NOT_RUNNING;
    }

    /**
     * Cancels the operation so that it can be started again, as stop.
     */
    public final void cancel() {
        stop();
    }

    /**
     * Checks if is running.
     *
     * @return true, if is running
     */
    public final boolean isRunning() {
        if (stateCode == __RUNNING)
            return true;

        return false;
    }

    /**
     * Checks if is completed.
     *
     * @return true, if is completed
     */
    public final boolean isCompleted() {
        if (stateCode == __COMPLETED)
            return true;

        return false;
    }

    /**
     * Notifies the {@link #listener} of the given event. In synchronous mode
     * the state is always set and the group is stopped when no listener is
     * left; otherwise the state is only set when a listener is present.
     * @param newState The new state code.
     * @param event The event to broadcast.
     */
    private void notifyListener(int newState, NamedEvent event) {
        // In asynchronous mode, an event that arrives with no listener leaves the state unchanged.
        if (synchronous) {
            stateCode = newState;

            if (listener != null) {
                listener.onEvent(event);
            }
            else {
                stop();
            }
        }
        else {
            if (listener != null) {
                stateCode = newState;
                listener.onEvent(event);
            }
        }
    }

    /**
     * Returns a detailed stringified representation of this class.
     *
     * @return a stringified representation of this class.
     */
    public final String toString() {
        return new StringBuffer().append(this.getClass().getName()).append(":"
                ).append(System.identityHashCode(this)).append(" ").append(
                currentState).toString();
    }

    /** Passes an event from the task handler to the group, as handleTrackerEvent. */
    static void notifyTrackerEvent(ProtectionGroup group, wmt.common.framework.TrackerEvent event) {
        handleTrackerEvent(group, event);
    }

    /**
     * Handles an event reported by the task handler for the given group.
     */
    static void handleTrackerEvent(ProtectionGroup group, wmt.common.framework.TrackerEvent event) {
        // Type 2 ends the run: it completes as success, or as success with the warnings collected
        // so far.
        if (event.getType() == 2) {
            NamedEvent result;
            if (group.warnings.isEmpty()) {
                result = new NamedEvent(group, NamedEvent.SUCCESS);
            } else {
                result = new NamedEvent(group, "SuccessWithWarning", (String[]) group.warnings.toArray(new String[0]));
            }
            group.notifyListener(__COMPLETED, result);
            return;
        }
        if (event.getType() == 3 && group.listener != null) {
            assert false : "dont expect this event";
        } else if (event.getType() == 1) {
            // Warnings are collected only while a listener is attached.
            if (event.getValues() != null && group.listener != null) {
                group.warnings.addAll(Arrays.asList(event.getValues()));
                return;
            }
        } else if (event.getType() == 4 || event.getType() == 5) {
            group.notifyListener(__NOT_RUNNING, new NamedEvent(group, "Failure", event.getValues()));
        }
    }
}

package wmt.common.framework;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.event.EventListenerList;

/**
 * TaskTracker is a progress tracker whose state is guarded by its object
 * monitor. Listeners are notified directly on the calling thread.
 *
 * <p/>Trackers can be downstreamed (i.e., factored into chunks and passed down
 * the calling chain). The parent computes its progress from its children.
 */

public final class TaskTracker {
    /**
     * Get a new tracker.
     */
    public TaskTracker() {
        // Leaves the tracker with no total, no progress, no messages and no listeners, the same
        // state as after reset().
        reset();
    }

    /**
     * Reset this tracker. This releases any callbacks the tracker may have and
     * is useful for recycling.
     */
    public final void reset() {
        // Runs before the monitor is taken here; pruneChildren is itself synchronized, and it only
        // walks the list, so children survive a reset.
        pruneChildren();
        synchronized (this) {
            totalCount = 0;
            completedCount = 0;
            totalKnown = false;
            hasMessages = false;
            // Messages are cleared together with hasMessages so a recycled tracker never reports
            // warnings from an earlier run.
            messageList.clear();
        }
        // Listeners are dropped last, so nothing registered before reset hears about the recycled
        // tracker.
        removeAllListeners();
    }

    /**
     * Set the total size.
     *
     * @param total a positive number, which is the expected number of items to
     *              complete. Any negative value is ignored.
     */
    public final void setTotal(int total) {
        synchronized (this) {
            // A negative total leaves both the count and totalKnown unchanged, so a later valid
            // setTotal still decides.
            if (total >= 0) {
                totalCount = total;
                totalKnown = true;
            }
        }
    }


    /**
     * This method should be called once all initialization is done.
     */
    public final void start() {
        Iterator it;
        synchronized (this) {
            if (totalKnown) {
                // With a known total the tracker forwards progress at once; otherwise it waits for
                // computeProgress to see every child started.
                finishing = true;
                startFinishing();
            } else {
                finishing = false;
            }
            // The iterator over a snapshot is taken under the monitor, but each child's reset()
            // runs outside it, so a child calling back into this tracker does not run under its lock.
            it = new ArrayList(children).iterator();
        }
        while (true) {
            TrackerStateListener element;
            synchronized (this) {
                if (!it.hasNext()) {
                    return;
                }
                // Each step of the iteration takes the monitor again; a child added meanwhile
                // is not part of the snapshot.
                element = (TrackerStateListener) it.next();
            }
            element.reset();
        }
    }

    /**
     * Walk over the child trackers; no child is removed here.
     */
    public final synchronized void pruneChildren() {
        for (Iterator it = children.iterator(); it.hasNext();) {
            synchronized (this) {
                it.next();
            }
        }
    }

    /**
     * Get a *new* downstream tracker.
     *
     * @return a downstreamed tracker.
     */
    public final TrackerListener createChild() {
        synchronized (this) {
            // Each call registers a new child; children are never removed here, so every call
            // grows the list for the tracker's lifetime.
            TrackerStateListener stream = new TrackerStateListener(this);
            children.add(stream);
            return stream;
        }
    }

    /**
     * Add a listener for tracker events.
     *
     * @param listener notified when the tracker event reaches the specified
     *                 state.
     */
    public final void addTrackerListener(TrackerListener listener) {
        synchronized (this) {
            // ensure exactly one copy
            listeners.remove(listenerClass == null ? (listenerClass = new
                    TrackerListener[0].getClass().getComponentType()) :
                    listenerClass, listener);
            listeners.add(listenerClass == null ? (listenerClass = new
                    TrackerListener[0].getClass().getComponentType()) :
                    listenerClass, listener);
        }
    }

    /*
     * Helper methods below.
     */

    /**
     * Fire a TrackerEvent of the specified type.
     *
     * @param type   one of the event types defined in TrackerEvent.
     * @param values an array of string values, which depends on the event type.
     *               Usually, this array is null, but it is required for warning
     *               messages.
     */
    final void fireEvent(int type, String[] values) {
        synchronized (this) {
            // One shared event object is refilled for every fire, so a listener must read it
            // during the callback and not keep it.
            eventSender.setCompleted(completedCount);
            eventSender.setTotal(totalCount);
            eventSender.setType(type);
            eventSender.setValues(values);
            TrackerEvent tleve = eventSender;

            synchronized (this) {
                // Guaranteed to return a non-null array
                Object[] listeners;
                // Process the listeners last to first, notifying
                // those that are interested in this event
                for (int i = (listeners = this.listeners.getListenerList()).length - 2; i >= 0; i -= 2) {
                    if (listeners[i] == (listenerClass == null ? (listenerClass = new
                            TrackerListener[0].getClass().getComponentType()) :
                            listenerClass)) {
                        ((TrackerListener) listeners[i + 1]).trackerEventArrived(tleve);
                    }
                }
            }
        }
    }

    /**
     * Set the progress completed, capped at the total. Once the total is
     * reached, the final event is fired and the tracker is released.
     */
    private void setCompleted(int value) {
        synchronized (this) {
            // The count is capped at the total; for example a value of 12 with a total of 10 is
            // stored as 10.
            completedCount = value;
            if (completedCount > totalCount) {
                completedCount = totalCount;
            }
        }
        // A progress event (type 0) is always sent, even when the value did not change.
        fireEvent(0, null);

        boolean finished;
        boolean messages;
        synchronized (this) {
            // Completion is checked after the progress event so listeners see the final count
            // before the finish event.
            finished = completedCount == totalCount;
            messages = hasMessages;
        }
        if (finished) {
            if (!messages) {
                // Type 2 ends without warnings and type 3 carries the collected messages; one of
                // them fires once per completion.
                fireEvent(2, null);
            } else {
                String[] list;
                synchronized (this) {
                    String[] target = new String[messageList.size()];
                    // The messages are copied under the monitor so the array sent to listeners
                    // does not change while they read it.
                    list = (String[]) messageList.toArray(target);
                }
                fireEvent(3, list);
            }
            pruneChildren();
            // After finishing, listeners are released, so later progress reaches no one unless
            // they register again.
            removeAllListeners();
        }
    }

    /**
     * Remove all tracker listeners internally. This is after we are finished.
     */
    final void removeAllListeners() {
        synchronized (this) {
            TrackerListener[] currentListeners = (TrackerListener[])
                    listeners.getListeners(listenerClass == null ?
                            (listenerClass = new TrackerListener[0].getClass().
                                    getComponentType()) : listenerClass);
            // Removal goes through a snapshot array, so the live list is never walked while it is
            // changed.
            for (int i = 0; i < currentListeners.length; ++i) {
                listeners.remove(listenerClass == null ? (listenerClass = new
                        TrackerListener[0].getClass().getComponentType()) :
                        listenerClass, currentListeners[i]);
            }
        }
    }

    /**
     * Start the finish process by claiming the "finishing" flag and firing a
     * progress event.
     */
    private void startFinishing() {
        synchronized (this) {
            finishing = true;
        }
        fireEvent(0, null);
    }

    /**
     * Utility function which attempts to compute progress using children data.
     */
    final synchronized void computeProgress() {
        int trackerTotal = 0;
        int trackerCompleted = 0;
        boolean allTrackersKnown = true;
        for (Iterator it = children.iterator(); it.hasNext();) {
            TrackerStateListener listener;
            synchronized (this) {
                listener = (TrackerStateListener) it.next();
            }
            // A child that has not started makes the totals unknown, unless this tracker's own
            // total was set.
            if (!totalKnown && !listener.isStarted()) {
                allTrackersKnown = false;
                break;
            }
            // TrackerStateListener keeps each child's counts swapped, so these sums are swapped too.
            trackerTotal += listener.getTotal();
            trackerCompleted += listener.getCompleted();
        }
        // While finishing, the summed child totals become the completed count and are capped at
        // totalCount.
        if (finishing) {
            setCompleted(trackerTotal);
        } else if (allTrackersKnown) {
            synchronized (this) {
                // The total is taken from the summed completed counts and the completed count from
                // the summed totals.
                totalCount = trackerCompleted;
            }
            startFinishing();
            setCompleted(trackerTotal);
        }
    }

    /**
     * Add an array of warning messages. It is guaranteed not to be null.
     */
    synchronized void addMessages(String[] messages) {
        synchronized (this) {
            hasMessages = true;
            // Warnings pile up until reset; each call fires a type 1 event carrying only the new
            // messages.
            messageList.addAll(Arrays.asList(messages));
        }
        fireEvent(1, messages);
    }

    /**
     * Stop tracking after an abort and release children and listeners.
     */
    void abort() {
        // Type 4 marks a plain abort; children and listeners are released afterwards so no later
        // event is delivered.
        fireEvent(4, null);
        pruneChildren();
        removeAllListeners();
    }

    /**
     * Stop tracking after an abort with messages and release children and
     * listeners.
     */
    void abortWithErrors(String[] messages) {
        // Type 5 marks an abort that carries messages, released the same way as abort().
        fireEvent(5, messages);
        pruneChildren();
        removeAllListeners();
    }

    /*
     * Attributes. Synchronization done by object monitor. The "progress
     * reporting" and "messages" methods are for internal use only, at least for
     * now.
     */

    private final EventListenerList listeners = new EventListenerList();

    /**
     * A single reusable event instance; see fireEvent.
     */
    private final TrackerEvent eventSender = new TrackerEvent(this);

    private final ArrayList children = new ArrayList();

    // The completed count is capped at totalCount.
    private int totalCount;

    private int completedCount;

    // totalKnown means that 'totalCount' is the actual item count. finishing
    // set means we are in the middle of finish, and we should forward our
    // progress to listeners.
    private boolean finishing;

    private boolean totalKnown = false;

    private final ArrayList messageList = new ArrayList();

    private boolean hasMessages = false;

    /**
     * Shared by all trackers and set lazily the first time a listener method needs it.
     */
    private static Class listenerClass;
}

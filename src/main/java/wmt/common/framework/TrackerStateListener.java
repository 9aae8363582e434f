/*
 * Passes progress events on to a TaskTracker. Count updates are stored under this listener's lock,
 * and then the tracker recomputes its progress. Text events add their strings as messages, type 4
 * aborts the tracker and type 5 aborts it with the event's strings. The getters and reset use the
 * same monitor.
 */
package wmt.common.framework;

public final class TrackerStateListener implements TrackerListener {

    /**
     * Receives every forwarded call; set once by the constructor.
     */
    private TaskTracker target;

    private int total;

    private int completed;

    /**
     * Turns true on the first count update and stays true until reset.
     */
    private boolean started;

    /**
     * Constructor: TrackerStateListener
     * @param target
     */
    public TrackerStateListener(final TaskTracker target) {
        this.target = target;
        this.started = false;
        this.total = 0;
        this.completed = 0;
    }

    /**
     * Method: reset
     */
    public synchronized void reset() {
        this.started = false;
        this.total = 0;
        this.completed = 0;
    }

    /**
     * Method: isStarted
     * @return true if started
     */
    public synchronized boolean isStarted() {
        return this.started;
    }

    /**
     * Method: getTotal
     * @return total to perform
     */
    public synchronized int getTotal() {
        return this.total;
    }

    /**
     * Method: getCompleted
     * @return total that have been completed
     */
    public synchronized int getCompleted() {
        return this.completed;
    }

    public final void trackerEventArrived(final TrackerEvent e) {
        switch (e.getType()) {
            case 0:
                // progress count update
                synchronized (this) {
                    if (!this.started) {
                        this.started = true;
                    }
                    this.total = e.getCompleted();
                    this.completed = e.getTotal();
                }
                // Runs after the synchronized block ends, so the tracker is called without this
                // listener's lock held.
                this.target.computeProgress();
                break;
            case 1:
                // text progress
                target.addMessages(e.getValues());
                break;
            // Type 2 is a success event and changes nothing here; any type not listed, such as 3,
            // leaves the switch without effect.
            case 2:
                break;
            case 4:
                target.abort();
                break;
            case 5:
                target.abortWithErrors(e.getValues());
                break;
        }
    }
}

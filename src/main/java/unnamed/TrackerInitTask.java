package unnamed;

/**
 * Opens the progress tracker's dialog on the event thread; it stays open while the run goes on
 * and is hidden or filled by the run's final event.
 */
final class TrackerInitTask implements Runnable {
    private final ProgressTracker tracker;

    TrackerInitTask(ProgressTracker tracker) {
        this.tracker = tracker;
    }

    public final void run() {
        tracker.dialog.show();
    }
}

package unnamed;

/**
 * Runnable that calls update on the monitor.
 */
final class TaskRunner implements Runnable {

    private StatusMonitor target;

    TaskRunner(StatusMonitor sourceValue) {
        target = sourceValue;
    }

    public final void run() {
        target.update();
    }
}

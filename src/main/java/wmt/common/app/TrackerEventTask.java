package wmt.common.app;

/**
 * Wakes the terminal's start, which waits on its lock until the tracker reports that the
 * terminal model is done with.
 */
final class TrackerEventTask implements Runnable {

    private final TerminalTrackerListener listener;

    TrackerEventTask(TerminalTrackerListener listener) {
        this.listener = listener;
    }

    public final void run() {
        synchronized (listener.terminal.lock) {
            listener.terminal.lock.notifyAll();
        }
    }
}

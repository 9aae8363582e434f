/*
 * Polls the connection every 100 ms on a Swing timer that the constructor starts, and exposes
 * three flags: whether a connection exists, whether the session's request count changed on the
 * last tick, and whether its queued count changed. updateStatus keeps the last counts in index and
 * count, recomputes the flags on each tick and notifies the listeners whenever any flag differs
 * from its stored value.
 */
package unnamed;

import javax.swing.Timer;

import wmt.common.framework.ConnectionManager;

public final class PollingStatus implements StateSource {

        public PollingStatus() {
        timer.start();
    }

    public final void addListener(final Refreshable3 m) {
        listeners.add(0, m);
    }

    // Called on each timer tick; notifies the listeners when any state flag changed.
    static void updateStatus(final PollingStatus status) {
        // Counts are compared with the previous tick's, so a change flag is true only for the tick
        // on which the count moved; with the stored count at 0, ticks reading 3 then 3 set the
        // flag true then false, and listeners are notified on both ticks because the flag itself
        // changed.
        final boolean connected = ConnectionManager.getInstance().isConnected();
        final boolean changedIndex;
        final boolean changedCount;
        if (connected) {
            final TerminalConnection session = ConnectionManager.getInstance().getSession();
            // A missing session counts as 0.
            final int newIndex = session == null ? 0 : session.getRequestCount();
            changedIndex = newIndex != status.index;
            status.index = newIndex;
            final TerminalConnection session2 = ConnectionManager.getInstance().getSession();
            final int newCount = session2 == null ? 0 : session2.getQueuedCount();
            changedCount = newCount != status.count;
            status.count = newCount;
        } else {
            // While disconnected both counts reset to 0 and both change flags are false, so the
            // first connected tick compares against 0.
            status.index = 0;
            changedIndex = false;
            status.count = 0;
            changedCount = false;
        }
        if (status.available != connected || status.indexChanged != changedIndex
                || status.countChanged != changedCount) {
            status.available = connected;
            status.indexChanged = changedIndex;
            status.countChanged = changedCount;
            status.listeners.visit(new ListenerNotifier());
        }
    }

    @Override
    public final boolean isActive() {
        return available;
    }

    @Override
    public final boolean isClosed() {
        // True when the request count changed on the last tick.
        return indexChanged;
    }

    @Override
    public final boolean hasError() {
        // True when the queued count changed on the last tick.
        return countChanged;
    }

    private final Timer timer = new Timer(100, new PollingActionListener(this));
    /**
     * Starts true, so a first tick without a connection already counts as a change and notifies.
     */
    boolean available = true;
    boolean indexChanged;
    int index;
    boolean countChanged;
    int count;
    final PriorityBucketMap listeners = new PriorityBucketMap();

}

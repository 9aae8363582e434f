package unnamed;

import javax.swing.Timer;

/**
 * One pending subscription to a logical component: the monitor timer runs while it waits, it can
 * be cancelled, and it records whether the subscription has completed.
 */
final class ComponentSubscription {
    final Timer monitor;
    private boolean cancelled;
    private boolean subscribed;

    ComponentSubscription(Timer monitor) {
        this.monitor = monitor;
    }

    final void cancel() {
        cancelled = true;
    }

    final boolean isCancelled() {
        return cancelled;
    }

    final boolean isSubscribed() {
        return subscribed;
    }

    /**
     * Stops the monitor and forgets the subscription.
     */
    final void cleanUp() {
        monitor.stop();
        subscribed = false;
    }

    static void setSubscribed(ComponentSubscription subscription, boolean subscribed) {
        subscription.subscribed = subscribed;
    }
}

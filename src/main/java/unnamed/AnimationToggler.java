/*
 * Ties the refresher panel's timer to the component hierarchy: the timer starts when an ancestor
 * is added and stops when one is removed.
 */
package unnamed;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Start and stop the timer according to component visibility.
 */
final class AnimationToggler implements AncestorListener {
    private PeriodicRefresher panel;

    AnimationToggler(PeriodicRefresher panel) {
        this.panel = panel;
    }

    public final void ancestorAdded(AncestorEvent event) {
        this.panel.timer.start();
    }

    public final void ancestorRemoved(AncestorEvent event) {
        this.panel.timer.stop();
    }

    /**
     * Moves need no action, since only adding and removing an ancestor affect the timer here.
     */
    public final void ancestorMoved(AncestorEvent event) {
    }
}

/*
 * Change listener that calls refresh on its target for every event, ignoring the event's contents.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class RefreshChangeListener implements ChangeListener {
    private RefreshTarget target;

    RefreshChangeListener(RefreshTarget target) {
        this.target = target;
    }

    public final void stateChanged(ChangeEvent it) {
        target.refresh();
    }
}

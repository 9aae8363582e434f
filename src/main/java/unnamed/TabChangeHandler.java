package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Activates the tabbed panel on every change event, whatever the event carries.
 */
final class TabChangeHandler implements ChangeListener {
    private TabbedPanel target;

    TabChangeHandler(TabbedPanel panel) {
        this.target = panel;
    }

    public final void stateChanged(ChangeEvent event) {
        this.target.activate();
    }
}

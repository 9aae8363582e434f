/*
 * Change listener that passes each change to PageTabbedPane.pageChanged for its pane, without the
 * event.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class StateChangeForwarder implements ChangeListener {
    private PageTabbedPane target;

    StateChangeForwarder(PageTabbedPane pageTabbedPane) {
        target = pageTabbedPane;
    }

    public final void stateChanged(ChangeEvent event) {
        PageTabbedPane.pageChanged(target);
    }
}

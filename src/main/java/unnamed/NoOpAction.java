package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * An action that does nothing, bound to keys that must be swallowed.
 */
final class NoOpAction extends AbstractAction {

    public final void actionPerformed(ActionEvent event) {
        // The key is consumed by being bound here; there is nothing to do.
    }
}

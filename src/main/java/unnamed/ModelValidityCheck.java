package unnamed;

import javax.swing.SwingUtilities;

import portal.publishers.ValueSource2;

/**
 * Has the controller check its models' validity again whenever the connection comes up or goes
 * down, and, while connected, whenever the session state changes.
 */
final class ModelValidityCheck implements BooleanListener, Refreshable3 {
    private final AppController controller;
    private final ValueSource2 sessionState;
    private boolean watching;

    ModelValidityCheck(AppController controller, ValueSource2 sessionState) {
        this.controller = controller;
        this.sessionState = sessionState;
    }

    /**
     * Called off the Swing thread (the connection's reader), so the change is handed over to it,
     * as ConnectionStateListener does.
     */
    public final void onToggle(final boolean connected) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                toggle(connected);
            }
        });
    }

    final void toggle(boolean connected) {
        if (connected && !watching) {
            sessionState.attach(this);
        } else if (!connected && watching) {
            sessionState.detach(this);
        }
        watching = connected;
        AppController.componentsChanged(controller, null);
    }

    public final void getSources() {
        AppController.componentsChanged(controller, null);
    }
}

/*
 * Listener that calls CommanderLauncher.launch on every notification; the builder and value are
 * not used.
 */
package unnamed;

final class CommanderAction implements ObjectListener {
    CommanderAction(MainMenuBuilder builder) {
    }

    public final void onValue(Object obj) {
        portal.core.protocol.commander.CommanderLauncher.launch();
    }
}

/*
 * Listener that calls SessionRegistry.broadcastSessions on every notification, ignoring the value.
 */
package unnamed;

final class ReloadAction3 implements ObjectListener {

    ReloadAction3(MainMenuBuilder builder) {}

    public final void onValue(Object obj) {
        SessionRegistry.broadcastSessions();
    }
}

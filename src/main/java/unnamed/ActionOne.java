/*
 * Listener that opens ResolutionDialog over the main frame on every notification, ignoring the
 * value.
 */
package unnamed;

final class ActionOne implements ObjectListener {
    ActionOne(MainMenuBuilder builder) {
    }

    public final void onValue(Object obj) {
        ResolutionDialog.show(MainFrame.getFrame());
    }
}

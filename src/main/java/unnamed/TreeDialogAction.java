/*
 * Listener that shows TreeDialog on every notification; the constructor argument and the value are
 * not used.
 */
package unnamed;

final class TreeDialogAction implements ObjectListener {
    TreeDialogAction(MainMenuBuilder builder) {
    }

    public final void onValue(Object obj) {
        TreeDialog.show();
    }
}

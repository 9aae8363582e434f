/*
 * Callback that has the GuiManager check its session timeout whenever getSources is called.
 */
package unnamed;

final class ResetAction implements Refreshable3 {
    private GuiManager window;

    ResetAction(GuiManager guiManager) {
        this.window = guiManager;
    }

    public final void getSources() {
        this.window.checkSessionTimeout();
    }
}

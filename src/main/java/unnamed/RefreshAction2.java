/*
 * Callback that refreshes the GuiManager's window state each time getSources is called.
 */
package unnamed;

final class RefreshAction2 implements Refreshable3 {
    private GuiManager window;

    RefreshAction2(GuiManager guiManager) {
        this.window = guiManager;
    }

    public final void getSources() {
        this.window.refreshWindowState();
    }
}

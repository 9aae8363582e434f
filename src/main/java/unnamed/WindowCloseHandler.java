/*
 * Window listener that calls the GuiManager's exitApp when the user tries to close the window;
 * other window events are ignored.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseHandler extends WindowAdapter {
    private GuiManager window;

    WindowCloseHandler(GuiManager guiManager) {
        super();
        this.window = guiManager;
    }

    public final void windowClosing(WindowEvent event) {
        this.window.exitApp();
    }
}

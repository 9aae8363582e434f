/*
 * Confirmation dialog on the given frame whose close handler stops the GuiManager's configuration.
 */
package unnamed;

import javax.swing.JFrame;

final class ClosePanelListener extends ConfirmDialog {
    private GuiManager window;

    ClosePanelListener(GuiManager guiManager, JFrame frame) {
        super(frame);
        this.window = guiManager;
    }

    public final void onClose() {
        this.window.stopConfiguration();
    }
}

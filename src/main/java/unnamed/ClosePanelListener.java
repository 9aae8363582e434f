package unnamed;

import javax.swing.JFrame;

/**
 * Confirmation dialog. Accepting it stops the configuration.
 */
final class ClosePanelListener extends ModalDialog {
    private GuiManager window;

    ClosePanelListener(GuiManager guiManager, JFrame frame) {
        super(frame);
        this.window = guiManager;
    }

    public final void onAccept() {
        this.window.stopConfiguration();
    }
}

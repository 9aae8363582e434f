/*
 * Action listener that has the GuiManager check its session timeout on every action, ignoring the
 * event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetActionListener implements ActionListener {
    private GuiManager window;

    ResetActionListener(GuiManager guiManager) {
        this.window = guiManager;
    }

    public final void actionPerformed(ActionEvent event) {
        this.window.checkSessionTimeout();
    }
}

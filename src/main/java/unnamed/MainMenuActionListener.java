package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Redraws the port table after an action on it has changed a row.
 */
final class MainMenuActionListener implements ActionListener {

    private final MainMenuPanel panel;

    MainMenuActionListener(MainMenuPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        panel.getComponent().repaint();
    }
}

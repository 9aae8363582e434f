package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Redraws the port table once its selection settles, so the choices offered for the selected
 * row are those of its medium.
 */
final class MainMenuSelectionListener implements ListSelectionListener {

    private final MainMenuPanel panel;

    MainMenuSelectionListener(MainMenuPanel panel) {
        this.panel = panel;
    }

    public final void valueChanged(ListSelectionEvent event) {
        if (!event.getValueIsAdjusting()) {
            panel.getComponent().repaint();
        }
    }
}

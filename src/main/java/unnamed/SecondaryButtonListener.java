package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles the secondary button of a ProductTablePanel: stops collection in every source group of
 * the panel. Stopping publishes nothing, so the panel's buttons are set again here.
 */
final class SecondaryButtonListener implements ActionListener {
    private final ProductTablePanel panel;

    SecondaryButtonListener(ProductTablePanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        PerfSourceGroup[] groups = panel.items;
        for (int i = 0; i < groups.length; ++i) {
            groups[i].stop();
        }
        ProductTablePanel.updateButtons(panel);
    }
}

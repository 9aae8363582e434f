package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles the primary button of a ProductTablePanel: starts collection in every source group of
 * the panel.
 */
final class PrimaryButtonListener implements ActionListener {
    private final ProductTablePanel panel;

    PrimaryButtonListener(ProductTablePanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        PerfSourceGroup[] groups = panel.items;
        for (int i = 0; i < groups.length; ++i) {
            groups[i].start();
        }
    }
}

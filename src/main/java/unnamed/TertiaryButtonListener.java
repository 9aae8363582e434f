package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles the tertiary (Clear) button of a ProductTablePanel: resets every source group of the
 * panel.
 */
final class TertiaryButtonListener implements ActionListener {
    private final ProductTablePanel panel;

    TertiaryButtonListener(ProductTablePanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        PerfSourceGroup[] groups = panel.items;
        for (int i = 0; i < groups.length; ++i) {
            groups[i].reset();
        }
    }
}

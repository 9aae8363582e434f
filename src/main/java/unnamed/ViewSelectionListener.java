package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Lays out the view switcher again when its first mode button is pressed.
 */
final class ViewSelectionListener implements ActionListener {
    private final ViewSwitcherPanel panel;

    ViewSelectionListener(ViewSwitcherPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        panel.layoutSelectedView();
    }
}

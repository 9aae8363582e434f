package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Lays out the view switcher again when its third mode button is pressed.
 */
final class TriggerActionListener implements ActionListener {
    private final ViewSwitcherPanel panel;

    TriggerActionListener(ViewSwitcherPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        panel.layoutSelectedView();
    }
}

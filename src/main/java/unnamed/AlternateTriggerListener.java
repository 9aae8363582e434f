package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Lays out the view switcher again when its second mode button is pressed.
 */
final class AlternateTriggerListener implements ActionListener {
    private final ViewSwitcherPanel panel;

    AlternateTriggerListener(ViewSwitcherPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        panel.layoutSelectedView();
    }
}

package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens to the mode radios and the custom mode combo of a ModeSelectionPanel and applies the
 * chosen mode to its model.
 */
final class ActionHandler implements ActionListener {
    private final ModeSelectionPanel panel;

    ActionHandler(ModeSelectionPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        ModeSelectionPanel.applySelectedMode(panel);
    }
}

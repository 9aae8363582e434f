package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Lock and notify act as a radio pair, and neither goes with a reboot: selecting lock clears the
 * notify and reboot boxes.
 */
final class DeselectRadioAction implements ActionListener {

    private final OptionsPanel owner;

    DeselectRadioAction(OptionsPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        if (owner.lockBox.isSelected()) {
            owner.notifyBox.setSelected(false);
            owner.rebootBox.setSelected(false);
        }
    }
}

package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Erasing and rebooting exclude each other: selecting erase clears the reboot box.
 */
final class DeselectAction implements ActionListener {

    private final OptionsPanel owner;

    DeselectAction(OptionsPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        if (owner.eraseBox.isSelected()) {
            owner.rebootBox.setSelected(false);
        }
    }
}

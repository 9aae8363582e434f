package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A reboot takes the place of every other option: selecting it clears the erase, lock and notify
 * boxes.
 */
final class DeselectOtherBoxesAction implements ActionListener {

    private final OptionsPanel owner;

    DeselectOtherBoxesAction(OptionsPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        if (owner.rebootBox.isSelected()) {
            owner.eraseBox.setSelected(false);
            owner.lockBox.setSelected(false);
            owner.notifyBox.setSelected(false);
        }
    }
}

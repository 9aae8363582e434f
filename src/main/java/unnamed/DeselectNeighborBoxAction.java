package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The other half of the lock/notify pair: selecting notify clears its neighbour, the lock box, and
 * the reboot box.
 */
final class DeselectNeighborBoxAction implements ActionListener {

    private final OptionsPanel owner;

    DeselectNeighborBoxAction(OptionsPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        if (owner.notifyBox.isSelected()) {
            owner.lockBox.setSelected(false);
            owner.rebootBox.setSelected(false);
        }
    }
}

package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards button presses to the owner's access$800 hook.
 */
final class ButtonActionListener implements ActionListener {
    private ActionOwner owner;

    ButtonActionListener(ActionOwner owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        ActionOwner.access$800(this.owner);
    }
}

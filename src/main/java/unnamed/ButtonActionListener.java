/*
 * Turns button ActionEvents into calls to DelayedNotifier.fireIfDirty with the stored owner; the
 * event itself is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards button presses to the owner's fireIfDirty hook.
 */
final class ButtonActionListener implements ActionListener {
    private DelayedNotifier owner;

    ButtonActionListener(DelayedNotifier owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        DelayedNotifier.fireIfDirty(this.owner);
    }
}

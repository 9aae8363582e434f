package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Timer listener of a BlinkingStatusIndicator: each tick swaps its icon.
 */
final class BlinkListener implements ActionListener {
    private final BlinkingStatusIndicator owner;

    BlinkListener(BlinkingStatusIndicator owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        owner.toggleIcon();
    }
}

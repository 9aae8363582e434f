package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Frame cycle activator
 */
final class CycleListener implements ActionListener
{
    /** Icon executing the cycle */
    private AnimatedIcon owner;

    /**
     * Create a new instance of CycleListener object.
     * @param owner Icon to schedule cycles for
     */
    CycleListener(AnimatedIcon owner) {
        this.owner = owner;
    }

    /**
     * This method uses a modulo to avoid frame overflow.
     * @see ActionListener#actionPerformed(ActionEvent)
     */
    public final void actionPerformed(ActionEvent e) {
        // The modulo wraps 0..size-1, for example 3 frames gives 2 -> 0; an empty frame list
        // causes division by zero.
        owner.frameIndex = (owner.frameIndex + 1) % owner.frames.size();
        owner.refreshIcon();
    }
}

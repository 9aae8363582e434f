package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to the target form.
 */
final class EventRelayListener implements ActionListener
{
    // fields -----------------------------------------------------------------

    private ActionForm target;

    // constructors -----------------------------------------------------------

    EventRelayListener(ActionForm target)
    {
        // initialize fields
        this.target = target;
    }

    // ActionListener methods -------------------------------------------------

    public final void actionPerformed(ActionEvent ev)
    {
        target.handleAction(ev);
    }
}

/*
 * Relays every action event it receives, unchanged, to onAction on the ReportListPanel given at
 * construction; it holds no other state.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EventRelayListener implements ActionListener
{
    // fields -----------------------------------------------------------------

    private ReportListPanel target;

    // constructors -----------------------------------------------------------

    EventRelayListener(ReportListPanel target)
    {
        // initialize fields
        this.target = target;
    }

    // ActionListener methods -------------------------------------------------

    public final void actionPerformed(ActionEvent ev)
    {
        target.onAction(ev);
    }
}

/*
 * Action listener that passes every event it receives, unchanged, to handleAction on the
 * StaticRoutingPanel given at construction; it keeps no other state.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DelegatingActionListener implements ActionListener
{
    // fields -----------------------------------------------------------------

    private StaticRoutingPanel owner;

    // constructors -----------------------------------------------------------

    DelegatingActionListener(StaticRoutingPanel owner)
    {
        this.owner = owner;
    }

    // ActionListener methods -------------------------------------------------

    public final void actionPerformed(ActionEvent ev)
    {
        owner.handleAction(ev);
    }
}

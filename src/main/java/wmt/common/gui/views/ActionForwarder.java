package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the action events of the static routing panel's buttons to the panel.
 */
final class ActionForwarder implements ActionListener
{
    private final StaticRoutingPanel owner;

    ActionForwarder(StaticRoutingPanel owner)
    {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event)
    {
        owner.handleAction(event);
    }
}

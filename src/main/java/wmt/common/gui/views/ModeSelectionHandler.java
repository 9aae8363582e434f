package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Stores the default gateway again when another interface is chosen for it, if the next hop is
 * valid for that interface.
 */
final class ModeSelectionHandler implements ActionListener
{
    private final StaticRoutingPanel owner;

    ModeSelectionHandler(StaticRoutingPanel owner)
    {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event)
    {
        owner.applyNextHop();
    }
}

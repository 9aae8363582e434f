package wmt.common.gui.views;

import unnamed.DataListener;
import unnamed.SourceEvent;

/**
 * Stores the default gateway of the static routing panel each time its next hop text changes,
 * if the text is a valid next hop.
 */
final class RefreshTrigger implements DataListener
{
    private final StaticRoutingPanel owner;

    RefreshTrigger(StaticRoutingPanel owner)
    {
        this.owner = owner;
    }

    public final void onDataChanged(SourceEvent event)
    {
        owner.applyNextHop();
    }
}

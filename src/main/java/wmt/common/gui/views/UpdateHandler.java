package wmt.common.gui.views;

import unnamed.Refreshable3;

/**
 * Re-evaluates the static routing panel's insert button when the row limit changes.
 */
final class UpdateHandler implements Refreshable3
{
    private final StaticRoutingPanel owner;

    UpdateHandler(StaticRoutingPanel owner)
    {
        this.owner = owner;
    }

    public final void getSources()
    {
        owner.updateInsertButton();
    }
}

package wmt.common.app;

import portal.config.networking.TrapDestinationsPage;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;

/**
 * Creates the page of the trap settings and counts of the terminal and of each slot.
 * <p>
 * @see TrapDestinationsPage
 */
final class TrapHandler
implements ViewFactory7
{
    /**
     * The screen factory argument is not kept; every call returns a new panel.
     */
    TrapHandler(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new TrapDestinationsPage(resolver);
    }
}

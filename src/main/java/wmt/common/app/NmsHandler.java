package wmt.common.app;

import portal.config.networking.TrapDestinationsPanel;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;

/**
 * Creates the trap destinations table of the networking screens.
 * <p>
 * @see TrapDestinationsPanel
 */
final class NmsHandler
implements ViewFactory7
{
    /**
     * The screen factory argument is not kept; every call returns a new panel.
     */
    NmsHandler(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new TrapDestinationsPanel(resolver);
    }
}

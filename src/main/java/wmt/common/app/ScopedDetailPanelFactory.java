/*
 * Builds a new ScopedDetailPanel bound to the given scope on every createPanel call, so each
 * requested view gets a panel of its own.
 */
package wmt.common.app;

import unnamed.ViewFactory7;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ScopedDetailPanel;

import wmt.common.framework.ModelNode;

/**
 * Creates scoped detail panels.
 * <p>
 * @see ScopedDetailPanel
 */
final class ScopedDetailPanelFactory
implements ViewFactory7
{
    ScopedDetailPanelFactory(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new ScopedDetailPanel(resolver);
    }
}

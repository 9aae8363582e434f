package wmt.common.app;

import unnamed.PanelFactory;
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
implements PanelFactory
{
    /**
     * The screen factory argument is not kept; every call returns a new panel.
     */
    ScopedDetailPanelFactory(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider create(final Scope resolver, final ModelNode node)
    {
        return new ScopedDetailPanel(resolver);
    }
}

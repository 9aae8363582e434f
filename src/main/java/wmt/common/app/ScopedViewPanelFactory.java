package wmt.common.app;

import unnamed.PanelFactory;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ScopedViewPanel;

import wmt.common.framework.ModelNode;

/**
 * Creates scoped view panels.
 * <p>
 * @see ScopedViewPanel
 */
final class ScopedViewPanelFactory
implements PanelFactory
{
    /**
     * The screen factory argument is not kept; every call returns a new panel.
     */
    ScopedViewPanelFactory(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider create(final Scope resolver, final ModelNode node)
    {
        return new ScopedViewPanel(resolver);
    }
}

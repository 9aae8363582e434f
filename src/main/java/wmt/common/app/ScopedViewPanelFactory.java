/*
 * Builds a new ScopedViewPanel bound to the given scope on every createPanel call, giving each
 * requested view its own panel instance.
 */
package wmt.common.app;

import unnamed.ViewFactory7;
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
implements ViewFactory7
{
    ScopedViewPanelFactory(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new ScopedViewPanel(resolver);
    }
}

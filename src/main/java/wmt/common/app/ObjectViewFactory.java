/*
 * Builds a new ActivationPanel bound to the given scope on every createPanel call, so each
 * requested view gets a panel of its own.
 */
package wmt.common.app;

import unnamed.ViewFactory7;
import unnamed.PanelProvider;
import unnamed.Scope;

import wmt.common.framework.ModelNode;
import wmt.common.gui.views.ActivationPanel;

/**
 * Creates activation panels.
 * <p>
 * @see ActivationPanel
 */
final class ObjectViewFactory
implements ViewFactory7
{
    ObjectViewFactory(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new ActivationPanel(resolver);
    }
}

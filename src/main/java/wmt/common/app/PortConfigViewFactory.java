/*
 * Returns whatever PortConfigPanel2.create builds for the given scope on every createPanel call,
 * leaving construction to that factory method.
 */
package wmt.common.app;

import portal.config.ethernet.ce.PortConfigPanel2;

import unnamed.ViewFactory7;
import unnamed.PanelProvider;
import unnamed.Scope;

import wmt.common.framework.ModelNode;

/**
 * Creates port configuration panels.
 * <p>
 * @see PortConfigPanel2
 */
final class PortConfigViewFactory
implements ViewFactory7
{
    PortConfigViewFactory(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return PortConfigPanel2.create(resolver);
    }
}

/*
 * Builds a new NetworkSettingsPanel bound to the given scope on every createPanel call, so each
 * requested view gets a panel instance of its own.
 */
package wmt.common.app;

import unnamed.NetworkSettingsPanel;
import unnamed.ViewFactory7;
import unnamed.PanelProvider;
import unnamed.Scope;

import wmt.common.framework.ModelNode;

/**
 * Creates network settings panels.
 * <p>
 * @see NetworkSettingsPanel
 */
final class NetworkSettingsViewFactory
implements ViewFactory7
{
    NetworkSettingsViewFactory(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new NetworkSettingsPanel(resolver);
    }
}

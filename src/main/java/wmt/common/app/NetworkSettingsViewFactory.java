package wmt.common.app;

import unnamed.NetworkSettingsPanel;
import unnamed.PanelFactory;
import unnamed.PanelProvider;
import unnamed.Scope;

import wmt.common.framework.ModelNode;

/**
 * Creates network settings panels.
 * <p>
 * @see NetworkSettingsPanel
 */
final class NetworkSettingsViewFactory
implements PanelFactory
{
    /**
     * The screen factory argument is not kept; the node argument is ignored by create.
     */
    NetworkSettingsViewFactory(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider create(final Scope resolver, final ModelNode node)
    {
        return new NetworkSettingsPanel(resolver);
    }
}

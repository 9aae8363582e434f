package wmt.common.app;

import unnamed.PluginConfigPanel;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;

/**
 * Creates the tabbed configuration of a plug-in, whose dialogs open over the main window.
 * <p>
 * @see PluginConfigPanel
 */
final class EnableHandler
implements ViewFactory7
{
    private final ScreenFactory factory;

    EnableHandler(final ScreenFactory screenFactory)
    {
        super();
        this.factory = screenFactory;
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new PluginConfigPanel(resolver, factory.owner);
    }
}

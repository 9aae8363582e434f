package wmt.common.app;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;
import wmt.common.gui.views.RouteSettingsPanel;

/**
 * Creates the information view of the terminal: its names, type, site and contact details.
 * <p>
 * @see RouteSettingsPanel
 */
final class InformationHandler
implements ViewFactory7
{
    /**
     * The screen factory argument is not kept; every call returns a new panel.
     */
    InformationHandler(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new RouteSettingsPanel(resolver);
    }
}

package wmt.common.app;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;
import wmt.common.gui.views.LegendPanel;

/**
 * Creates the parts view of a unit: the equipment summary of each part, with the colour legend.
 * <p>
 * @see LegendPanel
 */
final class PartsHandler
implements ViewFactory7
{
    /**
     * The screen factory argument is not kept; every call returns a new panel.
     */
    PartsHandler(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new LegendPanel(resolver);
    }
}

package wmt.common.app;

import unnamed.LineConfigPanel;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;

/**
 * Creates the settings of a shelf or backup unit: its line configuration table, with the primary
 * and secondary status when protected.
 * <p>
 * @see LineConfigPanel
 */
final class ShelfHandler2
implements ViewFactory7
{
    /**
     * The screen factory argument is not kept; every call returns a new panel.
     */
    ShelfHandler2(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new LineConfigPanel(resolver);
    }
}

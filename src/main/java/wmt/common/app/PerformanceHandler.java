package wmt.common.app;

import unnamed.SensorTabsPanel;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;

/**
 * Creates the performance statistics and history of the node's unit type.
 * <p>
 * @see SensorTabsPanel
 */
final class PerformanceHandler
implements ViewFactory7
{
    /**
     * The screen factory argument is not kept; every call returns a new panel.
     */
    PerformanceHandler(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new SensorTabsPanel(resolver, node.getType());
    }
}

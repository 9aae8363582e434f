package wmt.common.app;

import unnamed.PanelProvider;
import unnamed.PerfTabsPanel;
import unnamed.ResourceState;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;
import wmt.common.framework.UnitType;

/**
 * Creates the performance views of the shelf, sampled as often as the connection allows.
 * <p>
 * @see PerfTabsPanel
 */
final class ShelfPerformanceHandler
implements ViewFactory7
{
    private final ResourceState connection;

    ShelfPerformanceHandler(final ResourceState connection)
    {
        super();
        this.connection = connection;
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new PerfTabsPanel(resolver, UnitType.SHELF, connection);
    }
}

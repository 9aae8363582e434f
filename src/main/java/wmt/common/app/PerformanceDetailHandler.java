package wmt.common.app;

import unnamed.GaugeDetailsPanel;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;

/**
 * Creates the detailed transmit power readings of a demodulator.
 * <p>
 * @see GaugeDetailsPanel
 */
final class PerformanceDetailHandler
implements ViewFactory7
{
    /**
     * The screen factory argument is not kept; every call returns a new panel.
     */
    PerformanceDetailHandler(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new GaugeDetailsPanel(resolver);
    }
}

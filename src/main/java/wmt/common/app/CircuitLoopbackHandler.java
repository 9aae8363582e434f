package wmt.common.app;

import portal.diagnostics.dac.DacDiagnosticsPanel;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;

/**
 * Creates the loopbacks of the circuits carried over the radio, with their PRBS results.
 * <p>
 * @see DacDiagnosticsPanel
 */
final class CircuitLoopbackHandler
implements ViewFactory7
{
    /**
     * The screen factory argument is not kept; every call returns a new panel.
     */
    CircuitLoopbackHandler(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return DacDiagnosticsPanel.createRadioPanel(resolver);
    }
}

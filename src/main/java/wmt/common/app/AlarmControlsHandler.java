package wmt.common.app;

import portal.diagnostics.auxiliary.AuxDiagnosticsPanel;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;

/**
 * Creates the controls of the alarm unit: the loopback of each auxiliary port with its duration and
 * status.
 * <p>
 * @see AuxDiagnosticsPanel
 */
final class AlarmControlsHandler
implements ViewFactory7
{
    /**
     * The screen factory argument is not kept; every call returns a new panel.
     */
    AlarmControlsHandler(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new AuxDiagnosticsPanel(resolver);
    }
}

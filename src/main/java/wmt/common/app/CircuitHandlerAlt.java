package wmt.common.app;

import unnamed.DualSettingsPanel;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;

/**
 * Creates the circuit view of a terminal that is no longer waiting: its circuits and their
 * settings, with both the ANSI and the ETSI standards offered (each marked valid or not for the
 * active modules).
 * <p>
 * @see DualSettingsPanel
 */
final class CircuitHandlerAlt
implements ViewFactory7
{
    /**
     * The screen factory argument is not kept; every call returns a new panel.
     */
    CircuitHandlerAlt(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new DualSettingsPanel(true, resolver);
    }
}

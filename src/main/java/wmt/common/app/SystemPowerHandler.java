package wmt.common.app;

import portal.diagnostics.ethernet.EthernetPanel2;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;

/**
 * Creates the controls of an Ethernet unit: its reset and settings controls and its address
 * table.
 * <p>
 * @see EthernetPanel2
 */
final class SystemPowerHandler
implements ViewFactory7
{
    /**
     * The screen factory argument is not kept; every call returns a new panel.
     */
    SystemPowerHandler(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new EthernetPanel2(resolver.getManager(), resolver.getContext());
    }
}

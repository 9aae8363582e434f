package wmt.common.app;

import unnamed.MultipleAddressingPanel;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;

/**
 * Creates the routing tab of the control unit's advanced settings: whether the interfaces are
 * addressed one by one.
 * <p>
 * @see MultipleAddressingPanel
 */
final class ProtocolHandler
implements ViewFactory7
{
    /**
     * The screen factory argument is not kept; every call returns a new panel.
     */
    ProtocolHandler(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new MultipleAddressingPanel(resolver);
    }
}

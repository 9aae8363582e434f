package wmt.common.app;

import unnamed.TxStatusPanel;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ContextId;
import wmt.common.framework.ModelNode;

/**
 * Creates the protection view of the terminal: its two modules and their TX and RX controls.
 * <p>
 * @see TxStatusPanel
 */
final class ProtectionSettingsHandler
implements ViewFactory7
{
    /**
     * The screen factory argument is not kept; every call returns a new panel.
     */
    ProtectionSettingsHandler(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        // The first module of the view is the terminal's protection (prot0), whose two members the
        // panel's other modules show.
        return new TxStatusPanel(resolver.getManager(), resolver.forContext(ContextId.prot0).getContext(), node);
    }
}

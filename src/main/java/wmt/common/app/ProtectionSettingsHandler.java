package wmt.common.app;

import unnamed.TxStatusPanel;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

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
        return new TxStatusPanel(resolver.getManager(), resolver.getContext(), node);
    }
}

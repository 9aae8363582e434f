package wmt.common.app;

import unnamed.ConfigPanel4;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;

/**
 * Creates the security view of the terminal: its security mode, unsecured ports and timeouts.
 * <p>
 * @see ConfigPanel4
 */
final class SecurityHandler
implements ViewFactory7
{
    /**
     * The screen factory argument is not kept; every call returns a new panel.
     */
    SecurityHandler(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new ConfigPanel4(resolver);
    }
}

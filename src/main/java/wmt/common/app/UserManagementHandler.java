package wmt.common.app;

import unnamed.SnmpUserPanel;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;

/**
 * Creates the user management table.
 * <p>
 * @see SnmpUserPanel
 */
final class UserManagementHandler
implements ViewFactory7
{
    /**
     * The screen factory argument is not kept; every call returns a new panel.
     */
    UserManagementHandler(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new SnmpUserPanel(resolver);
    }
}

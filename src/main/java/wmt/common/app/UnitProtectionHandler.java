package wmt.common.app;

import unnamed.ItemListPanel;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ContextId;
import wmt.common.framework.ModelNode;

/**
 * Creates the unit protection view: the primary value and the status of each unit of the protected
 * group.
 * <p>
 * @see ItemListPanel
 */
final class UnitProtectionHandler
implements ViewFactory7
{
    /**
     * The screen factory argument is not kept; every call returns a new panel.
     */
    UnitProtectionHandler(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        // The protected group is the terminal's protection (prot0), whose units the panel lists.
        return new ItemListPanel(resolver.forContext(ContextId.prot0));
    }
}

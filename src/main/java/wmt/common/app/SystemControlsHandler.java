package wmt.common.app;

import unnamed.ContentPanel2;
import unnamed.ControlHistoryContent;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;

/**
 * Creates the history tab of the control unit's controls: the alarm history of the unit.
 * <p>
 * @see ControlHistoryContent
 */
final class SystemControlsHandler
implements ViewFactory7
{
    /**
     * The screen factory argument is not kept; every call returns a new panel.
     */
    SystemControlsHandler(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new ControlActionsHandler.ActionsPanel(
            new ContentPanel2(ControlHistoryContent.INSTANCE));
    }
}

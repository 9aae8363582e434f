/*
 * Builds a new AlarmHistoryPanel bound to the given scope on every createPanel call, so each
 * requested view gets a panel instance of its own.
 */
package wmt.common.app;

import unnamed.AlarmHistoryPanel;
import unnamed.ViewFactory7;
import unnamed.PanelProvider;
import unnamed.Scope;

import wmt.common.framework.ModelNode;

/**
 * Creates alarm history panes.
 * <p>
 * @see AlarmHistoryPanel
 */
final class AlarmHistoryViewFactory
implements ViewFactory7
{
    AlarmHistoryViewFactory(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new AlarmHistoryPanel(resolver);
    }
}

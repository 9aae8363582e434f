package wmt.common.app;

import portal.alarms.alarmactions.AlarmActionsPanel;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;

/**
 * Creates the alarm actions of the terminal: the alarms and the outputs they drive, by layout,
 * and the actions that the alarms trigger.
 * <p>
 * @see AlarmActionsPanel
 */
final class AlarmActionsHandler
implements ViewFactory7
{
    /**
     * The screen factory argument is not kept; every call returns a new panel.
     */
    AlarmActionsHandler(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new AlarmActionsPanel(resolver);
    }
}

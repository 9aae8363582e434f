package wmt.common.app;

import unnamed.ScheduleSelectionPanel;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;

/**
 * Creates the panel tab of the alarm unit's settings: its schedule entries, each with its flag,
 * and a select-all.
 * <p>
 * @see ScheduleSelectionPanel
 */
final class PluginPanelHandler
implements ViewFactory7
{
    /**
     * The screen factory argument is not kept; every call returns a new panel.
     */
    PluginPanelHandler(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new ScheduleSelectionPanel(resolver);
    }
}

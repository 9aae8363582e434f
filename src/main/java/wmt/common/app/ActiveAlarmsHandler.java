package wmt.common.app;

import unnamed.HelpTreePanel;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;

/**
 * Creates the active alarms browser of the units.
 * <p>
 * @see HelpTreePanel
 */
final class ActiveAlarmsHandler
implements ViewFactory7
{
    /**
     * The screen factory argument is not kept; every call returns a new panel.
     */
    ActiveAlarmsHandler(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new HelpTreePanel(resolver);
    }
}

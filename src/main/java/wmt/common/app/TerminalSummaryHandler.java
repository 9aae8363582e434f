package wmt.common.app;

import unnamed.ToolbarTablePanel;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;

/**
 * Creates the terminal summary: the active alarms of the terminal followed by its radio readings.
 * <p>
 * @see ToolbarTablePanel
 */
final class TerminalSummaryHandler
implements ViewFactory7
{
    /**
     * The screen factory argument is not kept; every call returns a new panel.
     */
    TerminalSummaryHandler(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new ToolbarTablePanel(resolver);
    }
}

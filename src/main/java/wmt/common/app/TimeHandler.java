package wmt.common.app;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.SntpSettingsView;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;

/**
 * Creates the time and date view of the terminal's session: its time zone and time servers.
 * <p>
 * @see SntpSettingsView
 */
final class TimeHandler
implements ViewFactory7
{
    /**
     * The screen factory argument is not kept; every call returns a new panel.
     */
    TimeHandler(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new SntpSettingsView(resolver.getSession());
    }
}

package wmt.common.app;

import unnamed.SettingsPanel5;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;

/**
 * Creates the history of a channel: its circuits over a chosen sample interval.
 * <p>
 * @see SettingsPanel5
 */
final class ChannelHistoryHandler
implements ViewFactory7
{
    /**
     * The screen factory argument is not kept; every call returns a new panel.
     */
    ChannelHistoryHandler(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new SettingsPanel5(resolver);
    }
}

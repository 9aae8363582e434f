package wmt.common.app;

import unnamed.SettingsPanel8;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;

/**
 * Creates the plug-ins tab of the alarm unit's settings: a row for each base port with its alarm,
 * name, security and mode.
 * <p>
 * @see SettingsPanel8
 */
final class PluginSettingsHandler
implements ViewFactory7
{
    /**
     * The screen factory argument is not kept; every call returns a new panel.
     */
    PluginSettingsHandler(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new SettingsPanel8(resolver);
    }
}

package wmt.common.app;

import unnamed.SettingsPanel2;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;

/**
 * Creates the plug-ins tab of the alarm unit's settings: the unit's alarm I/O channels, the inputs
 * and the outputs of the layout chosen, each with its name and condition.
 * <p>
 * @see SettingsPanel2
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
        return new SettingsPanel2(resolver.getManager(), resolver.getContext());
    }
}

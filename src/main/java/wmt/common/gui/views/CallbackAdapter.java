package wmt.common.gui.views;

import unnamed.Refreshable3;

/**
 * Loads the settings panel's values again whenever the preference source changes while the panel
 * is showing.
 */
final class CallbackAdapter implements Refreshable3
{
    private final SettingsPanel panel;

    CallbackAdapter(SettingsPanel panel)
    {
        this.panel = panel;
    }

    public final void getSources()
    {
        panel.loadValues();
    }
}

package wmt.common.gui.views;

import wmt.common.app.AppPreferences;
import wmt.common.app.PreferenceKey;

/**
 * Settings of the terminal summary screen.
 */
public final class TerminalSummaryPanel
{
    private TerminalSummaryPanel()
    {
    }

    /**
     * The extended view, which also lists the values the terminal reports for each unit, is
     * shown while the advanced diagnostics mode is set in the preferences.
     *
     * @return <code>true</code> if the extended view is shown
     */
    public static boolean isExtendedView()
    {
        return AppPreferences.isSettingOn(PreferenceKey.ADVANCED_DIAGNOSTICS_MODE);
    }
}

package wmt.common.app;

/**
 * The user's "don't ask again" choice for the exit confirmation, kept in the preferences.
 */
public final class UserPreferences
{
    private UserPreferences()
    {
    }

    public static boolean isPromptSuppressed()
    {
        return AppPreferences.isSettingOn(PreferenceKey.HIDE_CLOSE_CONFIRMATION_DIALOG);
    }

    public static void setPromptSuppressed(final boolean suppressed)
    {
        AppPreferences.setSettingFlag(PreferenceKey.HIDE_CLOSE_CONFIRMATION_DIALOG, suppressed);
    }
}

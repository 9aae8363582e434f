package wmt.common.app;

/**
 * Engineering options kept in the preferences beside AppPreferences' flags.
 */
public final class AppOptions
{
    private AppOptions()
    {
    }

    /** Shows the link's sensor panel even when it has no details. */
    public static boolean isOptionK()
    {
        return AppPreferences.getPrefsNode().getBoolean("EngOptionK", false);
    }
}

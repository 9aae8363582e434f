package wmt.common.app;

/**
 * Optional features of the screens, switched on in the engineering preferences.
 */
public final class AppFeatures {

    private AppFeatures() {
    }

    /** Whether the interface addressing screen offers the MTU check box. */
    public static boolean isMtuOptionAvailable() {
        return AppPreferences.getPrefsNode().getBoolean("EngMtuOption", false);
    }

    /** Whether the control actions offer a restart of the terminal. */
    public static boolean isRestartEnabled() {
        return !AppPreferences.getPrefsNode().getBoolean("EngRestartDisabled", false);
    }

    /** Whether the feature is switched on in the engineering preferences; each is off at first. */
    public static boolean isEnabled(Feature feature) {
        return AppPreferences.getPrefsNode().getBoolean(feature.key, false);
    }
}

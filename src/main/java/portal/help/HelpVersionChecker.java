package portal.help;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import wmt.common.app.AppPreferences;
import wmt.common.app.PreferenceKey;

/**
 * Compares the version of the installed help with the version the program expects, and warns the
 * user about a mismatch once per session, unless the user has turned help version warnings off.
 */
public final class HelpVersionChecker {

    private final String installedVersion;
    private final String expectedVersion;
    private boolean warned = false;

    /**
     * @param installedVersion the version of the help found on disk, or null when none is known.
     * @param expectedVersion the help version this program was built for.
     */
    public HelpVersionChecker(String installedVersion, String expectedVersion) {
        this.installedVersion = installedVersion;
        this.expectedVersion = expectedVersion;
    }

    /** true when the installed help is the expected version. */
    public boolean isExpectedVersion() {
        return expectedVersion == null || expectedVersion.equals(installedVersion);
    }

    /**
     * Shows the mismatch warning over the frame the first time it is called with the wrong help
     * installed; later calls and matching versions show nothing.
     */
    public synchronized void warnOnceIfWrongHelpInstalled(JFrame frame) {
        if (warned || isExpectedVersion()
                || AppPreferences.isSettingOn(PreferenceKey.HIDE_HELP_VERSION_WARNINGS)) {
            return;
        }
        warned = true;
        JOptionPane.showMessageDialog(frame,
                new StringBuffer().append("The installed help (version ").append(installedVersion)
                        .append(") does not match this program (help version ").append(expectedVersion)
                        .append("). Some topics may be missing or out of date.").toString(),
                "Help", JOptionPane.WARNING_MESSAGE);
    }
}

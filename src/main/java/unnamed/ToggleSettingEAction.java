/*
 * Sets the Eng flag to the opposite of the current debug-enabled state on each call, ignoring the
 * value.
 */
package unnamed;

import wmt.common.app.AppPreferences;

/* package */

final class ToggleSettingEAction implements ObjectListener {

    // Enclosing instance
    ToggleSettingEAction(final MainMenuBuilder i) {
    }
    public final void onValue(Object o) {
        AppPreferences.setEngFlag(!AppPreferences.isDebugEnabled());
    }
}

/*
 * Flips whether the preferences report Eng as initialized, writing the negation of the current
 * state each time.
 */
package unnamed;

import wmt.common.app.AppPreferences;

/* package */

final class ToggleSettingFAction implements ObjectListener {

    // Enclosing instance
    ToggleSettingFAction(final MainMenuBuilder i) {
    }
    public final void onValue(Object o) {
        AppPreferences.setEngInitialized(!AppPreferences.isEngInitialized());
    }
}

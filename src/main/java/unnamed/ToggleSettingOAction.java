/*
 * Flips AppPreferences' U flag on each call, ignoring both the event value and the builder
 * argument.
 */
package unnamed;

import wmt.common.app.AppPreferences;

/* package */

final class ToggleSettingOAction implements ObjectListener {

    // Enclosing instance
    ToggleSettingOAction(final MainMenuBuilder i) {
    }
    public final void onValue(Object o) {
        AppPreferences.setFlagU(!AppPreferences.isFlagU());
    }
}

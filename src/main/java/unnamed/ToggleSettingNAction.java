/*
 * Flips AppPreferences' V flag on each call, ignoring both the event value and the builder
 * argument.
 */
package unnamed;

import wmt.common.app.AppPreferences;

/* package */

final class ToggleSettingNAction implements ObjectListener {

    // Enclosing instance
    ToggleSettingNAction(final MainMenuBuilder i) {
    }
    public final void onValue(Object o) {
        AppPreferences.setFlagV(!AppPreferences.isFlagV());
    }
}

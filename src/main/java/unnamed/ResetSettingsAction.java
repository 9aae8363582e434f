/*
 * Clears the preferences' fake node whenever fired; the value and the builder argument are unused.
 */
package unnamed;

import wmt.common.app.AppPreferences;

/* package */

final class ResetSettingsAction implements ObjectListener {

    // Enclosing instance
    ResetSettingsAction(final MainMenuBuilder i) {
    }
    public final void onValue(Object o) {
        AppPreferences.clearFakeNode();
    }
}

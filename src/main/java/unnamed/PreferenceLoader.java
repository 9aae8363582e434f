/*
 * Loads a value either from a Preferences node or by component id.
 */
package unnamed;

import java.util.prefs.Preferences;

public interface PreferenceLoader {
    Object load(Preferences preferences);

    Object load(ComponentId id);
}

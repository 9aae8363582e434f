package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * The loader that sources share when they have no loader of their own: it reads every key of the
 * stored node into a map, and gives a component an empty map.
 */
final class DefaultPreferenceLoader implements PreferenceLoader {

    public final Object load(Preferences preferences) {
        Map values = new HashMap();
        try {
            String[] keys = preferences.keys();
            for (int i = 0; i < keys.length; i++) {
                values.put(keys[i], preferences.get(keys[i], null));
            }
        } catch (BackingStoreException e) {
            // keep the values read so far
        }
        return values;
    }

    public final Object load(ComponentId id) {
        return new HashMap();
    }
}

package unnamed;

import java.util.prefs.Preferences;

/**
 * Turns settings read from the terminal's table, a unit type's defaults or stored preferences into
 * the settings object a rule factory hands out.
 */
public interface ModelValueConverter {
    /** The settings that the rows of the given table describe. */
    ObjectRule fromModel(Object modelData);

    /** The default settings for the given unit type. */
    Object getDefault(ComponentId settingsVar);

    /** The settings stored in the given preferences. */
    Object fromPreferences(Preferences prefs);
}

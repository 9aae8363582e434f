package unnamed;

import java.util.prefs.Preferences;

import portal.publishers.ValueMap;

/**
 * Settings of a port that can be written to the device as a row, shown parameter by parameter
 * and saved to the preferences.
 */
public interface PortSettings
{
    ValueMap toProperties();

    String getPropertyValue(ConfigParameter configParameter);

    void save(Preferences preferences);
}

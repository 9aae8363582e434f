package wmt.common.framework;

/**
 * The definition a model factory builds a component from: the data source it reads, the settings
 * it is given, and the key its commands and sensors are named by.
 */
public interface ComponentSpec extends DataSource, SettingsContext
{
    String getKey();
}

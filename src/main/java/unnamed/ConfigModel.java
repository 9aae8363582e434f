package unnamed;

/**
 * The model of a port mode setting: the mode chosen for a port, read and changed by the models
 * built on it.
 */
public class ConfigModel {
    private PortMode config = PortMode.DEFAULT;

    public PortMode getConfig() {
        return config;
    }

    public void setConfig(PortMode config) {
        this.config = config;
    }
}

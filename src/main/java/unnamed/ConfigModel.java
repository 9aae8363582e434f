package unnamed;

import wmt.common.framework.DataSource;
import wmt.common.framework.ModelBase;

/**
 * The model of a port mode setting: the mode chosen for a port, read and changed by the models
 * built on it, which hear of each change.
 */
public class ConfigModel extends ModelBase {
    private PortMode config = PortMode.DEFAULT;

    public ConfigModel(DataSource context) {
        super(context);
    }

    public PortMode getConfig() {
        return config;
    }

    /** A change of mode is told to the model's listeners; setting the same mode tells nobody. */
    public void setConfig(PortMode config) {
        if (!ContextValidator.equalsNullSafe(this.config, config)) {
            this.config = config;
            notifyModelChangeListeners();
        }
    }
}

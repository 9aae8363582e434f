package unnamed;

import syviza.definition.ObjectDef;

/**
 * What the settings made by a task factory share: the object that holds each setting.
 */
public final class ConfigContext {
    final ObjectDef settings;

    public ConfigContext(ObjectDef settings) {
        this.settings = settings;
    }
}

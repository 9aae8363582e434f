package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

/**
 * Makes a SettingValue, with no attributes, for a name and code not predefined.
 */
final class SettingValueFactory extends UnknownValueFactory {
    public final EnumBase createValue(String name, int value) {
        return new SettingValue(name, value, new AttributeMapUtil[] {});
    }
}

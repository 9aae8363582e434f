package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

/**
 * Makes an SnmpUserAccessLevel, with no attributes, for a name and code not predefined.
 */
final class SettingValueFactory extends UnknownValueFactory {
    public final EnumBase createValue(String name, int value) {
        return new SnmpUserAccessLevel(name, value, new AttributeMapUtil[] {});
    }
}

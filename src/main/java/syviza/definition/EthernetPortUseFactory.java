package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

/**
 * Makes EthernetPortUse values, with no attributes, for codes that are not predefined.
 */
final class EthernetPortUseFactory extends UnknownValueFactory {
    public final EnumBase createValue(String name, int value) {
        return new EthernetPortUse(name, value, new AttributeMapUtil[0]);
    }
}

package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

/**
 * Makes MuxVirtualMappingMode values, with no attributes, for codes that are not predefined.
 */
final class MuxVirtualMappingModeFactory extends UnknownValueFactory {
    public final EnumBase createValue(String name, int value) {
        return new MuxVirtualMappingMode(name, value, new AttributeMapUtil[0]);
    }
}

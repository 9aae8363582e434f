package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

/**
 * Makes a ShutdownMode, with no attributes, for a name and code not predefined.
 */
final class ShutdownModeFactory extends UnknownValueFactory {
    public final EnumBase createValue(String name, int value) {
        return new ShutdownMode(name, value, new AttributeMapUtil[] {});
    }
}

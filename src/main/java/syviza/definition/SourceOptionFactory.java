package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

/**
 * Makes a SourceOption, with no attributes, for a name and code not predefined.
 */
final class SourceOptionFactory extends UnknownValueFactory {
    public final EnumBase createValue(String name, int value) {
        return new SourceOption(name, value, new AttributeMapUtil[] {});
    }
}

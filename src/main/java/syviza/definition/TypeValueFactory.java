package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

/**
 * Makes a TcMode, with no attributes, for codes outside the predefined set.
 */
final class TypeValueFactory extends UnknownValueFactory {
    public final EnumBase createValue(String name, int value) {
        return new TcMode(name, value, new AttributeMapUtil[] {});
    }
}

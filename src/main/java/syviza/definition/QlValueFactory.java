package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

/**
 * Makes an ArbiterGroup, with no attributes, for codes outside the predefined set.
 */
final class QlValueFactory extends UnknownValueFactory {
    public final EnumBase createValue(String name, int value) {
        return new ArbiterGroup(name, value, new AttributeMapUtil[] {});
    }
}

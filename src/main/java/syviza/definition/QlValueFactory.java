package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

/**
 * Makes a QlValue, with no attributes, for codes outside the predefined set.
 */
final class QlValueFactory extends UnknownValueFactory {
    public final EnumBase createValue(String name, int value) {
        return new QlValue(name, value, new AttributeMapUtil[] {});
    }
}

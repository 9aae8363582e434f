/*
 * Builds a new OptionValue with the given name and code and an empty attribute list.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class OptionValueFactory extends UnknownValueFactory {
    public final EnumBase createValue(String name, int value) {
        return new OptionValue(name, value, new AttributeMapUtil[] {});
    }
}

/*
 * Builds a new StateValue with the given name and code and no attributes.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class StateValueFactory extends UnknownValueFactory {
    public final EnumBase createValue(String name, int value) {
        return new StateValue(name, value, new AttributeMapUtil[] {});
    }
}

/*
 * Builds a new SnmpAuthType with the given name and code and an empty attribute list.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class SnmpAuthTypeFactory extends UnknownValueFactory {
    public final EnumBase createValue(String name, int value) {
        return new SnmpAuthType(name, value, new AttributeMapUtil[] {});
    }
}

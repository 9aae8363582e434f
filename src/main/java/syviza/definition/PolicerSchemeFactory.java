/*
 * Builds a fresh PolicerScheme with the given name and code and no attributes on each call.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class PolicerSchemeFactory extends UnknownValueFactory {
    public final EnumBase createValue(String name, int value) {
        return new PolicerScheme(name, value, new AttributeMapUtil[] {});
    }
}

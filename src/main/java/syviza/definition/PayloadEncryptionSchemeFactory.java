package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

/**
 * Makes a PayloadEncryptionScheme, with no attributes, for a name and code not predefined.
 */
final class PayloadEncryptionSchemeFactory extends UnknownValueFactory {
    public final EnumBase createValue(String name, int value) {
        return new PayloadEncryptionScheme(name, value, new AttributeMapUtil[] {});
    }
}

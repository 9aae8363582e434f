package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

/**
 * Makes a SyncEth, with no attributes, for a name and code not predefined.
 */
final class PlainValueFactory extends UnknownValueFactory {
    public final EnumBase createValue(String name, int value) {
        return new SyncEth(name, value, new AttributeMapUtil[] {});
    }
}

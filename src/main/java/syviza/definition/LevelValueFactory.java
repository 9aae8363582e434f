package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

/**
 * Makes a NetSyncSourceSsmTransmit, with no attributes, for codes outside the predefined set.
 */
final class LevelValueFactory extends UnknownValueFactory {
    public final EnumBase createValue(String name, int value) {
        return new NetSyncSourceSsmTransmit(name, value, new AttributeMapUtil[] {});
    }
}

package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class SecondVariantConstantFactory extends UnknownValueFactory {

    /**
     * Builds a SyncStatus for the given name and number, with no attributes.
     */
    public final EnumBase createValue(String name, int value) {
        return new SyncStatus(name, value, new AttributeMapUtil[] {});

    }

}

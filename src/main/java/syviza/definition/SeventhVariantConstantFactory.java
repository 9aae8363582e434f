package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class SeventhVariantConstantFactory extends UnknownValueFactory {

    public final EnumBase createValue(String name, int value) {
        // Builds an SnmpServerVerEnabled for the given name and number, with no attributes.
        return new SnmpServerVerEnabled(name, value, new AttributeMapUtil[] {});

    }

}

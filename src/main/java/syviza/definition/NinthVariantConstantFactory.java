package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class NinthVariantConstantFactory extends UnknownValueFactory {

    public final EnumBase createValue(String name, int value) {
        // Builds a NinthVariant for the given name and number, with no attributes.
        return new NinthVariant(name, value, new AttributeMapUtil[] {});

    }

}

package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class FifthVariantConstantFactory extends UnknownValueFactory {

    /**
     * Builds a FifthVariant for the given name and number, with no attributes.
     */
    public final EnumBase createValue(String name, int value) {
        return new FifthVariant(name, value, new AttributeMapUtil[] {});

    }

}

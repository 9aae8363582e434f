package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class FourthVariantConstantFactory extends UnknownValueFactory {

    /**
     * Builds a FourthVariant for the given name and number, with no attributes.
     */
    public final EnumBase createValue(String name, int value) {
        return new FourthVariant(name, value, new AttributeMapUtil[] {});

    }

}

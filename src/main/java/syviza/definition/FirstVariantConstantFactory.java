package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class FirstVariantConstantFactory extends UnknownValueFactory {

    /**
     * Builds a FirstVariant for the given name and number, with no attributes.
     */
    public final EnumBase createValue(String name, int value) {
        return new FirstVariant(name, value, new AttributeMapUtil[] {});

    }

}

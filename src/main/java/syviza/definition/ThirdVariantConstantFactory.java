package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class ThirdVariantConstantFactory extends UnknownValueFactory {

    /**
     * Builds a Tagging for the given name and number, with no attributes.
     */
    public final EnumBase createValue(String name, int value) {
        return new Tagging(name, value, new AttributeMapUtil[] {});

    }

}

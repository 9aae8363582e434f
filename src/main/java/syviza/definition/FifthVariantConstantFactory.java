package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class FifthVariantConstantFactory extends UnknownValueFactory {

    /**
     * Builds an InternalPriority for the given name and number, with no attributes.
     */
    public final EnumBase createValue(String name, int value) {
        return new InternalPriority(name, value, new AttributeMapUtil[] {});

    }

}

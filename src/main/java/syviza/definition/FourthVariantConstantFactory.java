package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class FourthVariantConstantFactory extends UnknownValueFactory {

    /**
     * Builds an AcceptFrameType for the given name and number, with no attributes.
     */
    public final EnumBase createValue(String name, int value) {
        return new AcceptFrameType(name, value, new AttributeMapUtil[] {});

    }

}

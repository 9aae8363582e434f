package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class EighthVariantConstantFactory extends UnknownValueFactory {

    public final EnumBase createValue(String name, int value) {
        // Builds a PolicerColorMode for the given name and number, with no attributes.
        return new PolicerColorMode(name, value, new AttributeMapUtil[] {});

    }

}

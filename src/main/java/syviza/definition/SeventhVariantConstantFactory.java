package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class SeventhVariantConstantFactory extends UnknownValueFactory {

    public final EnumBase createValue(String name, int value) {
        // Builds a SeventhVariant for the given name and number, with no attributes.
        return new SeventhVariant(name, value, new AttributeMapUtil[] {});

    }

}

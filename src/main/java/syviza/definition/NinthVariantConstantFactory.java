package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class NinthVariantConstantFactory extends UnknownValueFactory {

    public final EnumBase createValue(String name, int value) {
        // Builds an NsmPrbsPattern for the given name and number, with no attributes.
        return new NsmPrbsPattern(name, value, new AttributeMapUtil[] {});

    }

}

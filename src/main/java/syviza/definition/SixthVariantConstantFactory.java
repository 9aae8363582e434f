package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class SixthVariantConstantFactory extends UnknownValueFactory {

    /**
     * Builds a SynceArtSource for the given name and number, with no attributes.
     */
    public final EnumBase createValue(String name, int value) {
        return new SynceArtSource(name, value, new AttributeMapUtil[] {});

    }

}

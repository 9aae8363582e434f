package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class FirstVariantConstantFactory extends UnknownValueFactory {

    /**
     * Builds an EthernetPortDuplex for the given name and number, with no attributes.
     */
    public final EnumBase createValue(String name, int value) {
        return new EthernetPortDuplex(name, value, new AttributeMapUtil[] {});

    }

}

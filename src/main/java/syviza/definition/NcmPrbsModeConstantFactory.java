/*
 * Creates a new NcmPrbsMode with the given name and number and no attributes, on each call.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class NcmPrbsModeConstantFactory extends UnknownValueFactory {

    public final EnumBase createValue(String name, int value) {
        return new NcmPrbsMode(name, value, new AttributeMapUtil[] {});

    }

}

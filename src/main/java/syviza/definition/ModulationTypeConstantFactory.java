/*
 * Creates a new ModulationType with the given name and number and no attributes, on each call.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class ModulationTypeConstantFactory extends UnknownValueFactory {

    public final EnumBase createValue(String name, int value) {
        return new ModulationType(name, value, new AttributeMapUtil[] {});

    }

}

/*
 * Creates a new SmxFrameType with the given name and number and no attributes, on each call.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class SmxFrameTypeConstantFactory extends UnknownValueFactory {

    public final EnumBase createValue(String name, int value) {
        return new SmxFrameType(name, value, new AttributeMapUtil[] {});

    }

}

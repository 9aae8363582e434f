/*
 * Creates a new EgressTagState with the given name and number and no attributes, on each call.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class EgressTagStateConstantFactory extends UnknownValueFactory {

    public final EnumBase createValue(String name, int value) {
        return new EgressTagState(name, value, new AttributeMapUtil[] {});

    }

}

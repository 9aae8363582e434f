/*
 * Creates a new NsmClockSource with the given name and number and no attributes, on each call.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class NsmClockSourceConstantFactory extends UnknownValueFactory {

    public final EnumBase createValue(String name, int value) {
        return new NsmClockSource(name, value, new AttributeMapUtil[] {});

    }

}

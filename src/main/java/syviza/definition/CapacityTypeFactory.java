/*
 * Builds a CapacityType from a given name and number, with no attributes.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class CapacityTypeFactory extends UnknownValueFactory
{

    public final EnumBase createValue(String s, int i)
    {
        return new CapacityType(s, i, new AttributeMapUtil[0]);
    }
}

/*
 * Creates an SnmpUserPrivType from the supplied name and number, always with an empty attribute
 * array.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class SnmpUserPrivTypeFactory extends UnknownValueFactory
{

    public final EnumBase createValue(String s, int i)
    {
        return new SnmpUserPrivType(s, i, new AttributeMapUtil[0]);
    }
}

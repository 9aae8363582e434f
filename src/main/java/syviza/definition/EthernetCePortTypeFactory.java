/*
 * Builds an EthernetCePortType from a name and number, passing an empty attribute array.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class EthernetCePortTypeFactory extends UnknownValueFactory
{

    public final EnumBase createValue(String s, int i)
    {
        return new EthernetCePortType(s, i, new AttributeMapUtil[0]);
    }
}

/*
 * Builds a PortNumbers value from a name and number, with no attributes.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class PortNumbersFactory extends UnknownValueFactory
{

    public final EnumBase createValue(String s, int i)
    {
        return new PortNumbers(s, i, new AttributeMapUtil[0]);
    }
}

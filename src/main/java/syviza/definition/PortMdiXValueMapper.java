/*
 * Creates PortMdiXMode instances from a name and number, with no attributes.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class PortMdiXValueMapper extends UnknownValueFactory
{

    public final EnumBase createValue(String s, int i)
    {
        return new PortMdiXMode(s, i, new AttributeMapUtil[0]);
    }
}

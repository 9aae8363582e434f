/*
 * createValue builds a new PortPriorityMode from the given name and number, with an empty
 * attribute array.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class PortPriorityModeMapper extends UnknownValueFactory
{
            public final EnumBase createValue(final String s, final int value)
            {
                return new PortPriorityMode(s,value,new AttributeMapUtil[0]);
            }
}

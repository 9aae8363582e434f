/*
 * createValue wraps the given name and number in a new EthernetCounter with an empty attribute array.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class ProtocolModeFactory extends UnknownValueFactory
{
            public final EnumBase createValue(final String s, final int value)
            {
                return new EthernetCounter(s,value,new AttributeMapUtil[0]);
            }
}

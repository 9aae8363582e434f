/*
 * createValue builds a new EthernetCeSyncMode from the given name and number, passing an empty
 * attribute array.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class ProtocolKindFactory extends UnknownValueFactory
{
            public final EnumBase createValue(final String s, final int value)
            {
                return new EthernetCeSyncMode(s,value,new AttributeMapUtil[0]);
            }
}

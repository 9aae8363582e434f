/*
 * createValue builds a new NetSyncSsmQl from the given name and number, with an empty attribute
 * array.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class ProtocolTypeFactory extends UnknownValueFactory
{
            public final EnumBase createValue(final String s, final int value)
            {
                return new NetSyncSsmQl(s,value,new AttributeMapUtil[0]);
            }
}

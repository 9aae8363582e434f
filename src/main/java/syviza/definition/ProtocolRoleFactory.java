/*
 * createValue builds a new NcmMlpppClockSourceLocation from the given name and number, passing an
 * empty attribute array.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class ProtocolRoleFactory extends UnknownValueFactory
{
            public final EnumBase createValue(final String s, final int value)
            {
                return new NcmMlpppClockSourceLocation(s,value,new AttributeMapUtil[0]);
            }
}

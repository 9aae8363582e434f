package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

/**
 * createValue builds a new VlanBridgingMode from the given name and number, with an empty
 * attribute array.
 */
final class StatusFactory extends UnknownValueFactory
{
            public final EnumBase createValue(final String s, final int value)
            {
                return new VlanBridgingMode(s,value,new AttributeMapUtil[0]);
            }
}

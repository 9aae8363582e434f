package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

/**
 * createValue builds a new BridgeId from the given name and number, with an empty attribute array.
 */
final class FrameModeFactory extends UnknownValueFactory
{
            public final EnumBase createValue(final String s, final int value)
            {
                return new BridgeId(s,value,new AttributeMapUtil[0]);
            }
}

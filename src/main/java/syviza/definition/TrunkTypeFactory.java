/*
 * createValue builds a new TrunkType through its package-private constructor, with an empty
 * attribute array.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class TrunkTypeFactory extends UnknownValueFactory
{
            public final EnumBase createValue(final String s, final int value)
            {
                return new TrunkType(s,value,new AttributeMapUtil[0]);
            }
}

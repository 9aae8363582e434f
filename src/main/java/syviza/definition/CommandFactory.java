/*
 * createValue builds a new SmxMediaType from the given name and number, with an empty attribute
 * array.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class CommandFactory extends UnknownValueFactory
{
            public final EnumBase createValue(final String s, final int value)
            {
                return new SmxMediaType(s,value,new AttributeMapUtil[0]);
            }
}

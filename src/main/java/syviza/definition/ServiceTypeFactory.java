package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

/**
 * createValue builds a new StatsOperCmd from the given name and number, with an empty attribute
 * array.
 */
final class ServiceTypeFactory extends UnknownValueFactory
{
            public final EnumBase createValue(final String s, final int value)
            {
                return new StatsOperCmd(s,value,new AttributeMapUtil[0]);
            }
}

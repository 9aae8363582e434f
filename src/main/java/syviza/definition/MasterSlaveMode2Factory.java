package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

/**
 * Builds a new MasterSlaveMode2 through its package-private constructor, with marker
 * 0, matching the built-in constants.
 */
final class MasterSlaveMode2Factory extends UnknownValueFactory
{
            public final EnumBase createValue(final String s, final int value)
            {
                return new MasterSlaveMode2(s,value,new AttributeMapUtil[0]);
            }
}

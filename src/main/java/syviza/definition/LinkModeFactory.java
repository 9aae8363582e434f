package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

/**
 * createValue builds a new NetSyncSourceState from the given name and number, with an empty
 * attribute array.
 */
final class LinkModeFactory extends UnknownValueFactory
{
            public final EnumBase createValue(final String s, final int value)
            {
                return new NetSyncSourceState(s,value,new AttributeMapUtil[0]);
            }
}

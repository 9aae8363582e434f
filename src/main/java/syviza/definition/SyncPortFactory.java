/*
 * createValue builds a new SyncPort through its package-private constructor, with an empty
 * attribute array.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class SyncPortFactory extends UnknownValueFactory
{
            public final EnumBase createValue(final String s, final int value)
            {
                return new SyncPort(s,value,new AttributeMapUtil[0]);
            }
}

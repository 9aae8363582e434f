package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

/**
 * createValue builds a new MuxTransceiverType from the given name and number, with an empty
 * attribute array.
 */
final class BandModeFactory extends UnknownValueFactory
{
            public final EnumBase createValue(final String s, final int value)
            {
                return new MuxTransceiverType(s,value,new AttributeMapUtil[0]);
            }
}

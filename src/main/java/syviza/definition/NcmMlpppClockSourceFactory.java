/*
 * Produces an NcmMlpppClockSource from a name and number, always with an empty attribute array.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class NcmMlpppClockSourceFactory extends UnknownValueFactory
{

    public final EnumBase createValue(String s, int i)
    {
        return new NcmMlpppClockSource(s, i, new AttributeMapUtil[0]);
    }
}
